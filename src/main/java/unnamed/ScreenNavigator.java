/*
 * Opens the shared screens: each show method takes the id of the processor to bind and the
 * Transition to open with, while onStart and onStop follow the host's lifecycle.
 */
package unnamed;

/**
 * Opens the screens every app of the platform shares. Each screen is bound to the processor
 * registered under controllerId.
 */
public interface ScreenNavigator
{
	void onStart();

	void onStop();

	void setOverlayEnabled( boolean isEnabled );

	void setVisibilityListener( VisibilityListener listener );

	/**
	 * controllerId is the id that ScreenProcessor.open receives when it registers itself with the
	 * flow's container.
	 */
	void showSelectProfile( int controllerId, Transition transition );

	void showSelectCompany( int controllerId, Transition transition );

	void showUserInfo( int controllerId, Transition transition );

	void showAuth( int controllerId, Transition transition );

	void showSignInStatus( int controllerId, Transition transition );

	void showSmsCode( int controllerId, Transition transition );

	void showRegionPicker( int controllerId, Transition transition );

	void showGetInTouch( int controllerId, Transition transition );

	void showAddCreditCard( int controllerId, Transition transition );
}
