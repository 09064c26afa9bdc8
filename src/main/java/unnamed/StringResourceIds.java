/*
 * Gives fixed int ids to string names, as public static final int constants grouped by a screen or
 * feature prefix. Each one is a compile-time constant, so Java copies its value into every class
 * that uses it, and a changed value reaches those classes only after they are recompiled. Within
 * each prefix group, the values rise in the ASCII order of the full names: AddCreditCard_Button
 * has 2131099705 and AddCreditCard_dni_Hint has 2131099718, because lowercase letters sort after
 * uppercase. Across groups that order doesn't hold: the abc_ names start at 2131099648, and
 * AboutApp_ comes only at 2131099703.
 */
package unnamed;

public final class StringResourceIds
{
	/**
	 * Auth_ takes 2131099720 to 2131099725 with no gap. Auth_AuthFailed_Message_GoogleError is
	 * lowest and Auth_Title highest, which follows the name order, not the order written here.
	 */
	public static final int Auth_Message = 2131099724, Auth_Title = 2131099725, Auth_Devider = 2131099723,
			Auth_Button_RequestCode = 2131099721, Auth_Button_SignInGoogle = 2131099722, Auth_AuthFailed_Message_GoogleError = 2131099720;

	/**
	 * Alone between RegionPicker_ (up to 2131099840) and SelectProfile_ (from 2131099843);
	 * 2131099841 is unused.
	 */
	public static final int SelectCompany_Title = 2131099842;

	/**
	 * GetInTouch_ takes 2131099807 to 2131099809, with GoToMail lowest and Title highest.
	 */
	public static final int GetInTouch_SetupEmail_Title = 2131099809, GetInTouch_SetupEmail_Message = 2131099808,
			GetInTouch_SetupEmail_GoToMail = 2131099807;

	/**
	 * SideMenu_ takes 2131099848 to 2131099858, with no name at 2131099854, 2131099856 or
	 * 2131099857.
	 */
	public static final int SideMenu_Trips = 2131099858, SideMenu_Profile = 2131099853, SideMenu_Payment = 2131099852, SideMenu_GetInTouch = 2131099850,
			SideMenu_ActionBar_Toggle_DrawerOpen = 2131099849, SideMenu_ActionBar_Toggle_DrawerClose = 2131099848,
			SideMenu_NewVersionAvailable = 2131099851, SideMenu_SignOut = 2131099855;

	/**
	 * UserInfo_ takes 2131099903 to 2131099910; only 2131099906 in between is unused.
	 */
	public static final int UserInfo_Title = 2131099910, UserInfo_Hint_Name = 2131099905, UserInfo_Label_Name = 2131099908, UserInfo_Hint_Email = 2131099904, UserInfo_Label_Email = 2131099907, UserInfo_Description_Email = 2131099903, UserInfo_Label_Phone = 2131099909;

	/**
	 * UserAvatar_ takes 2131099900 to 2131099902, directly below UserInfo_.
	 */
	public static final int UserAvatar_Hint = 2131099901, UserAvatar_AddPhoto = 2131099900, UserAvatar_Toast_NotLoaded = 2131099902;

	/**
	 * TaxiOption_ fills 2131099877 to 2131099887, eleven names with no gap. AcceptCreditCards is
	 * lowest and VIP highest.
	 */
	public static final int TaxiOption_Title = 2131099886, TaxiOption_VIP = 2131099887, TaxiOption_ChildSeat = 2131099880, TaxiOption_ExtraLuggageSpace = 2131099882,
			TaxiOption_SmokingAllowed = 2131099885, TaxiOption_NonSmoking = 2131099883, TaxiOption_DisabledPeople = 2131099881, TaxiOption_PetsAllowed = 2131099884,
			TaxiOption_AirCondition = 2131099878, TaxiOption_BikeMount = 2131099879, TaxiOption_AcceptCreditCards = 2131099877;

	/**
	 * AddCreditCard_ fills 2131099705 to 2131099718, fourteen names with no gap. dni_Hint is
	 * highest because its lowercase d sorts after every uppercase letter.
	 */
	public static final int AddCreditCard_dni_Hint = 2131099718, AddCreditCard_Cvv = 2131099707, AddCreditCard_Button = 2131099705,
			AddCreditCard_CardHolderName_Hint = 2131099706, AddCreditCard_Email_Hint = 2131099708, AddCreditCard_SkipStep = 2131099713, AddCreditCard_ExpirationDate = 2131099709,
			AddCreditCard_ExpirationDate_Hint = 2131099710, AddCreditCard_Number = 2131099711, AddCreditCard_Title = 2131099714, AddCreditCard_Toast_NumberInvalid = 2131099717,
			AddCreditCard_Toast_CvvInvalid = 2131099715, AddCreditCard_Toast_ExpiryDateInvalid = 2131099716, AddCreditCard_Progress = 2131099712;

	/**
	 * Sits between AddCreditCard_ and Auth_, at the single value left between them.
	 */
	public static final int AddressView_EnableGps = 2131099719;
	/**
	 * 2131099728 to 2131099732, between BaseUpdateProfile_ and this one, hold no name.
	 */
	public static final int Crash_Toast_Message = 2131099733;
	/**
	 * CreditCardList_ takes 2131099734 to 2131099736, with AddCard lowest and Title highest.
	 */
	public static final int CreditCardList_Title = 2131099736, CreditCardList_Item_WorkWith = 2131099735, CreditCardList_AddCard = 2131099734;

	/**
	 * Alone in its group; 2131099828 to 2131099837, up to RegionPicker_Hint, hold no name.
	 */
	public static final int PaymentList_Item_Resubmit = 2131099827;

	/**
	 * The values on either side, 2131099911 and 2131099913, hold no name.
	 */
	public static final int Wallet_Item_Credit_Card_Default = 2131099912;

	/**
	 * Launcher_ takes 2131099813 to 2131099817, with GooglePlayServicesRequired_Message below the
	 * two NoGooglePlayServices_ names. 2131099810 to 2131099812 hold no name.
	 */
	public static final int Launcher_Connecting = 2131099813,
			Launcher_PoweredBy = 2131099817,
			Launcher_NoGooglePlayServices_Title = 2131099816,
			Launcher_NoGooglePlayServices_Message = 2131099815,
			Launcher_GooglePlayServicesRequired_Message = 2131099814;
	/**
	 * RegionPicker_ takes 2131099838 to 2131099840, with Hint lowest.
	 */
	public static final int RegionPicker_Title = 2131099840, RegionPicker_Hint = 2131099838, RegionPicker_Item_NationalFlag = 2131099839;

	/**
	 * SmsCode_ takes 2131099870 to 2131099876; 2131099868 and 2131099869, just below, hold no
	 * name.
	 */
	public static final int SmsCode_Title = 2131099874, SmsCode_VerificationCode_Hint = 2131099875, SmsCode_VerificationCode_Label = 2131099876,
			SmsCode_NoSms = 2131099870, SmsCode_NoSmsNotificationSent_Title = 2131099871, SmsCode_Terms_Label = 2131099872, SmsCode_Terms_Link = 2131099873;

	/**
	 * The decimal values here lie between 2131099648 and 2131099922, with gaps. For example, no name
	 * holds 2131099740 to 2131099742. A new name needs an unused value, or two names would refer
	 * to the same entry.
	 */
	public static final int Toast_SmsFailed = 2131099891, Toast_CallFailed = 2131099890;
	/**
	 * EditAddress_ takes 2131099743 to 2131099746. House is lowest, so these four lines are not in
	 * value order.
	 */
	public static final int EditAddress_Hint_Premise = 2131099744;
	public static final int EditAddress_Hint_House = 2131099743;
	public static final int EditAddress_Hint_Street = 2131099745;
	public static final int EditAddress_Title_Search = 2131099746;
	/**
	 * SignInStatus_ takes 2131099860 to 2131099867: the six Button_ names first, then the two
	 * switch names, with Off below On.
	 */
	public static final int SignInStatus_ShowUpdateAvailableSwitch_On = 2131099867, SignInStatus_ShowUpdateAvailableSwitch_Off = 2131099866;
	public static final int SignInStatus_Button_Update = 2131099865, SignInStatus_Button_Download = 2131099860;
	public static final int SignInStatus_Button_TryNow = 2131099864, SignInStatus_Button_TryAgain = 2131099863;
	public static final int SignInStatus_Button_Login = 2131099861, SignInStatus_Button_Register = 2131099862;

	/**
	 * AboutApp_ takes 2131099703 and 2131099704, just above status_bar_notification_info_overflow.
	 */
	public static final int AboutApp_DevelopedBy = 2131099703;
	public static final int AboutApp_Message = 2131099704;

	/**
	 * SelectProfile_ takes 2131099843 to 2131099845; SignUp sits between NewProfile and Title.
	 */
	public static final int SelectProfile_Title = 2131099845, SelectProfile_NewProfile = 2131099843, SelectProfile_SignUp = 2131099844;
	/**
	 * TripSummary_ takes 2131099893 and 2131099894. 2131099892 and 2131099895 to 2131099899 hold
	 * no name.
	 */
	public static final int TripSummary_Distance = 2131099893;
	public static final int TripSummary_Duration = 2131099894;
	/**
	 * BaseUpdateProfile_ takes 2131099726 and 2131099727, directly after Auth_Title.
	 */
	public static final int BaseUpdateProfile_ObtainPhoto_Camera = 2131099726;
	public static final int BaseUpdateProfile_ObtainPhoto_Gallery = 2131099727;
	/**
	 * DateTimePicker_ takes 2131099737 to 2131099739, with Now lowest and Toast_WrongTime highest.
	 */
	public static final int DateTimePicker_Title = 2131099738;
	public static final int DateTimePicker_Now = 2131099737;
	public static final int DateTimePicker_Toast_WrongTime = 2131099739;
	/**
	 * General_ takes 2131099752 to 2131099806, listed out of value order. Only 2131099768,
	 * 2131099793 and 2131099801 are unused inside that span.
	 */
	public static final int General_Button_Yes = 2131099766;
	public static final int General_Button_No = 2131099759;
	public static final int General_Button_Delete = 2131099756;
	public static final int General_Button_Skip = 2131099764;
	public static final int General_Button_Ok = 2131099761;
	public static final int General_Button_Save = 2131099762;
	public static final int General_Button_Cancel = 2131099754;
	public static final int General_Button_Exit = 2131099757;
	public static final int General_Button_ChangeAccount = 2131099755;
	public static final int General_Button_Next = 2131099758;
	public static final int General_Button_Add = 2131099752;
	public static final int General_Button_NotCancel = 2131099760;
	public static final int General_Button_TryAgain = 2131099765;
	public static final int General_Button_Back = 2131099753;
	public static final int General_PhotoAction_New = 2131099796;
	public static final int General_PhotoAction_Choose = 2131099794;
	public static final int General_PhotoAction_Delete = 2131099795;
	public static final int General_Cvv = 2131099769;
	public static final int General_Switch_On = 2131099800;
	public static final int General_Switch_Off = 2131099799;
	public static final int General_Progress = 2131099797;
	public static final int General_DemoBadge_Demo = 2131099770;
	public static final int General_DemoBadge_Prod = 2131099771;
	public static final int General_ContentDescription_Edit = 2131099767;
	public static final int General_Toast_GalleryAppNotFound = 2131099803;
	public static final int General_Toast_CameraAppNotFound = 2131099802;
	public static final int General_Toast_GooglePlayFailed = 2131099804;
	public static final int General_Toast_MissedPhoto = 2131099805;
	public static final int General_RecentOrder_Remove = 2131099798;
	/**
	 * LocationServicesOff_ takes 2131099781 to 2131099784. Tip_iOS is above Tip_Android, since an
	 * uppercase A sorts before a lowercase i.
	 */
	public static final int General_LocationServicesOff_Title = 2131099784;
	public static final int General_LocationServicesOff_Message = 2131099781;
	public static final int General_LocationServicesOff_Tip_iOS = 2131099783;
	public static final int General_LocationServicesOff_Tip_Android = 2131099782;
	public static final int General_LocationServices_Toast_FailedOpenSettings = 2131099785;
	public static final int General_LocationWrongPermission_Title = 2131099788;
	public static final int General_LocationWrongPermission_Title_Android = 2131099789;
	public static final int General_LocationWrongPermission_Message = 2131099786;
	public static final int General_LocationWrongPermission_Message_Android = 2131099787;
	/**
	 * LocationServicesInaccurate_ takes 2131099775 to 2131099780: the two Message names first,
	 * then the four Title names.
	 */
	public static final int General_LocationServicesInaccurate_Title = 2131099777;
	public static final int General_LocationServicesInaccurate_Title_Wifi = 2131099780;
	public static final int General_LocationServicesInaccurate_Title_GPS = 2131099778;
	public static final int General_LocationServicesInaccurate_Title_LocationWifi = 2131099779;
	public static final int General_LocationServicesInaccurate_Message = 2131099775;
	public static final int General_LocationServicesInaccurate_Message_LocationWifi = 2131099776;
	/**
	 * NotificationServices_ at 2131099790 comes before Notification_ at 2131099791 and 2131099792,
	 * because S sorts before an underscore.
	 */
	public static final int General_NotificationServices_Toast_FailedOpenSettings = 2131099790;
	public static final int General_Notification_CannotOpenUrl = 2131099791;
	public static final int General_Notification_NoAppToSendEmail = 2131099792;
	public static final int General_Button_Settings = 2131099763;
	public static final int General_Hint_Phone = 2131099774;
	public static final int General_TotalCost_Label = 2131099806;
	public static final int General_FixedCost_Label = 2131099773;
	public static final int General_Dialog_NoConnection = 2131099772;
	/**
	 * These three take 2131099914 to 2131099916, above Wallet_, and sit apart from the
	 * General_Notification_ names.
	 */
	public static final int Notification_Ticker_FutureOrderSoon = 2131099915;
	public static final int Notification_Title_FutureOrderSoon = 2131099916;
	public static final int Notification_Text_FutureOrderSoon = 2131099914;
	/**
	 * 2131099819 to 2131099823 below it and 2131099825 to 2131099826 above it hold no name.
	 */
	public static final int OrderFinalMessageDialog_Close = 2131099824;
	/**
	 * abc_ fills 2131099648 to 2131099666, nineteen names with no gap, and takes the lowest
	 * decimal values.
	 */
	public static final int abc_action_bar_home_description = 2131099648;
	public static final int abc_action_bar_home_description_format = 2131099649;
	public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
	public static final int abc_action_bar_up_description = 2131099651;
	public static final int abc_action_menu_overflow_description = 2131099652;
	public static final int abc_action_mode_done = 2131099653;
	public static final int abc_activity_chooser_view_see_all = 2131099654;
	public static final int abc_activitychooserview_choose_application = 2131099655;
	public static final int abc_capital_off = 2131099656;
	public static final int abc_capital_on = 2131099657;
	public static final int abc_search_hint = 2131099658;
	public static final int abc_searchview_description_clear = 2131099659;
	public static final int abc_searchview_description_query = 2131099660;
	public static final int abc_searchview_description_search = 2131099661;
	public static final int abc_searchview_description_submit = 2131099662;
	public static final int abc_searchview_description_voice = 2131099663;
	public static final int abc_shareactionprovider_share_with = 2131099664;
	public static final int abc_shareactionprovider_share_with_application = 2131099665;
	public static final int abc_toolbar_collapse_description = 2131099666;
	/**
	 * app_name, facebook_app_id, the google_conversion_ names and map_api_key take the highest
	 * decimal values, 2131099917 to 2131099922, above Notification_Title_FutureOrderSoon at 2131099916.
	 */
	public static final int app_name = 2131099917;
	/**
	 * Directly above Launcher_PoweredBy at 2131099817.
	 */
	public static final int Menu_Logout = 2131099818;
	/**
	 * com_facebook_ fills 2131099667 to 2131099683, seventeen names, straight after the abc_
	 * names.
	 */
	public static final int com_facebook_device_auth_instructions = 2131099667;
	public static final int com_facebook_image_download_unknown_error = 2131099668;
	public static final int com_facebook_internet_permission_error_message = 2131099669;
	public static final int com_facebook_internet_permission_error_title = 2131099670;
	public static final int com_facebook_like_button_liked = 2131099671;
	public static final int com_facebook_like_button_not_liked = 2131099672;
	public static final int com_facebook_loading = 2131099673;
	public static final int com_facebook_loginview_cancel_action = 2131099674;
	public static final int com_facebook_loginview_log_in_button = 2131099675;
	public static final int com_facebook_loginview_log_in_button_long = 2131099676;
	public static final int com_facebook_loginview_log_out_action = 2131099677;
	public static final int com_facebook_loginview_log_out_button = 2131099678;
	public static final int com_facebook_loginview_logged_in_as = 2131099679;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131099680;
	public static final int com_facebook_send_button_text = 2131099681;
	public static final int com_facebook_share_button_text = 2131099682;
	public static final int com_facebook_tooltip_default = 2131099683;
	/**
	 * common_ names fill 2131099684 to 2131099700 with no gap. common_open_on_phone and the two
	 * signin names come after every google_play_services one.
	 */
	public static final int common_google_play_services_enable_button = 2131099684;
	public static final int common_google_play_services_enable_text = 2131099685;
	public static final int common_google_play_services_enable_title = 2131099686;
	public static final int common_google_play_services_install_button = 2131099687;
	public static final int common_google_play_services_install_text = 2131099688;
	public static final int common_google_play_services_install_title = 2131099689;
	public static final int common_google_play_services_notification_ticker = 2131099690;
	public static final int common_google_play_services_unknown_issue = 2131099691;
	public static final int common_google_play_services_unsupported_text = 2131099692;
	public static final int common_google_play_services_update_button = 2131099693;
	public static final int common_google_play_services_update_text = 2131099694;
	public static final int common_google_play_services_update_title = 2131099695;
	public static final int common_google_play_services_updating_text = 2131099696;
	public static final int common_google_play_services_wear_update_text = 2131099697;
	public static final int common_open_on_phone = 2131099698;
	public static final int common_signin_button_text = 2131099699;
	public static final int common_signin_button_text_long = 2131099700;
	/**
	 * Lowest of the three google_conversion_ names, though it is declared apart from label and
	 * value.
	 */
	public static final int google_conversion_id = 2131099919;
	/**
	 * messenger_ at 2131099701 and status_bar_ at 2131099702 end the lowercase run before
	 * AboutApp_.
	 */
	public static final int messenger_send_button_text = 2131099701;
	public static final int status_bar_notification_info_overflow = 2131099702;

	/**
	 * Between app_name and google_conversion_id.
	 */
	public static final int facebook_app_id = 2131099918;
	public static final int google_conversion_label = 2131099920;
	public static final int google_conversion_value = 2131099921;
	public static final int map_api_key = 2131099922;

	/**
	 * String ids of the confirm-booking screen, pinned in res/values/public_booking.xml.
	 */
	public static final int ConfirmBooking_Coupon_Title_NotApplied = 0x7F060500;
	/**
	 * Like ConfirmBooking_Coupon_Title_NotApplied, it is written in hex, unlike every other value
	 * here, and sits one above it.
	 */
	public static final int General_CouponRoundView_Title = 0x7F060501;
}
