/*
 * Supplies the Thai-language text for each message the AppMessages interface declares, one method
 * per message. Most methods return a fixed string literal. The methods that take arguments build
 * their message by plain string concatenation: each argument goes verbatim into a Thai template,
 * with no formatting, escaping or translation. The class has no fields and no shared state, so its
 * methods can be called in any order and any number of times, and equal arguments always give
 * equal text.
 */
package unnamed;

/**
 * Package-private, so code outside the unnamed package reaches these texts only through the
 * AppMessages interface. Several messages appear under two methods with identical text. Each
 * method holds its own literal, so editing one leaves its twin unchanged.
 */
class ThaiAppMessages implements AppMessages {
    @Override
    public String bankError() {
        return "พบข้อผิดพลาดในการเพิ่มบัตรเครดิตของคุณจากฝั่งธนาคาร";
    }

    /**
     * The whole hint is one literal with no line break, so any wrapping is left to whatever
     * displays it.
     */
    @Override
    public String cardNotValidatedHint() {
        return "บัตรของคุณไม่สามารถใช้ยืนยันกับผู้ให้บริการขนส่งบางแห่งในพื้นที่ คุณยังสามารถใช้บัตรนี้ได้กับผู้ให้บริการรายอื่น และคุณยังสามารถลองทำการยืนยันอีกครั้งได้ในภายหลัง";
    }

    @Override
    public String validationError() {
        return "ข้อผิดพลาดในการยืนยัน";
    }

    @Override
    public String issuingBankCountry() {
        return "ประเทศของธนาคารที่ออกบัตร";
    }

    @Override
    public String searchingIssuingCountry() {
        return "กำลังค้นหาประเทศของธนาคารที่ออกบัตร";
    }

    @Override
    public String cardEncryptionError() {
        return "อ๊ะ พบปัญหาในการเข้ารหัสข้อมูลบัตรของคุณ กรุณาลองใหม่อีกครั้ง";
    }

    @Override
    public String unsupported3dSecure() {
        return "ขออภัย เราไม่รองรับบัตรที่มีการยืนยันความปลอดภัยแบบ 3 มิติเป็นเวลาชั่วคราว";
    }

    @Override
    public String cardTypeNotAccepted() {
        return "บัตรประเภทนี้ไม่ถูกยอมรับ";
    }

    @Override
    public String unknownCardType() {
        return "ไม่ทราบประเภทของบัตรเครดิต";
    }

    @Override
    public String checkCardDetails() {
        return "กรุณาตรวจสอบรายละเอียดของบัตรที่กรอกเข้ามา";
    }

    /**
     * Returns exactly the same text as validationError. The two literals are separate, so keeping
     * them equal means changing both.
     */
    @Override
    public String validationErrorFull() {
        return "ข้อผิดพลาดในการยืนยัน";
    }

    @Override
    public String addCardError() {
        return "เกิดข้อผิดพลาดบางอย่างในการเพิ่มบัตรเครดิต";
    }

    @Override
    public String cardAdded() {
        return "บัตรเครดิตได้ถูกเพิ่มสำเร็จแล้ว";
    }

    @Override
    public String accountNotApproved() {
        return "เราไม่สามารถอนุญาตบัญชีของคุณได้ กรุณาติดต่อฝ่ายบริการลูกค้า";
    }

    @Override
    public String appNotWorkingWithPlatform() {
        return "แอพของคุณไม่ได้ใช้งานร่วมกับระบบ RideDeck";
    }

    @Override
    public String googleAuthFailed() {
        return "ไม่สามารถติดต่อกูเกิลเพื่อยืนยันตัวตนได้ กรุณาตรวจสอบการเชื่อมต่ออินเตอร์เน็ตของคุณ";
    }

    @Override
    public String unexpectedAuthError() {
        return "มีข้อผิดพลาดที่ไม่คาดคิดเกิดขึ้นระหว่างการยืนยันตัวตน กรุณาลองอีกครั้ง";
    }

    @Override
    public String authOccurredMessage(String errorType, String details) {
        // The error type starts the sentence and the details follow the colon. Both are
        // inserted exactly as passed, without translation, and a null argument appears as the text
        // "null" under Java string concatenation.
        return errorType + " เกิดขึ้นระหว่างการยืนยันตัวตน: " + details;
    }

    @Override
    public String noInternetAccess() {
        return "ไม่มีอินเตอร์เน็ต";
    }

    @Override
    public String demoModeNotice() {
        return "คุณอยู่ในโหมดทดลองใช้ ลองเล่นได้ตามสบาย ไม่ต้องกลัวว่าจะทำอะไรพัง";
    }

    @Override
    public String authenticationFailed() {
        return "การยืนยันตัวตนล้มเหลว";
    }

    /**
     * This method and the short ones that follow, such as cancel, no, ok, skip, yes and call,
     * return bare words with no trailing punctuation and take no arguments.
     */
    @Override
    public String add() {
        return "เพิ่ม";
    }

    @Override
    public String cancel() {
        return "ยกเลิก";
    }

    @Override
    public String no() {
        return "ไม่ใช่";
    }

    /**
     * Shares its text with cancelNo; the two are separate literals.
     */
    @Override
    public String doNotCancel() {
        return "ไม่ยกเลิก";
    }

    @Override
    public String ok() {
        return "ตกลง";
    }

    @Override
    public String settings() {
        return "การตั้้งค่า";
    }

    @Override
    public String skip() {
        return "ข้าม";
    }

    @Override
    public String yes() {
        return "ใช่";
    }

    @Override
    public String call() {
        return "โทร";
    }

    /**
     * The fee is inserted between two spaces exactly as passed, so any currency sign or decimal
     * formatting must already be applied. For example, a fee of "฿50" ends the first sentence with
     * "฿50", then a space and the question follows. A null fee appears as "null".
     */
    @Override
    public String cancellationFeeMessage(String fee) {
        return "คุณจะถูกคิดเงินค่าธรรมเนียมการยกเลิก " + fee
                + " คุณยังต้องการจะยกเลิกงานหรือไม่?";
    }

    /**
     * Joins the fixed word and the amount with one space. For example, discountLabel("10%") gives
     * "ส่วนลด 10%". An empty amount leaves the label ending in a space.
     */
    @Override
    public String discountLabel(String amount) {
        return "ส่วนลด " + amount;
    }

    @Override
    public String checkInternetConnection() {
        return "ตรวจสอบการเชื่อมต่ออินเตอร์เน็ตของคุณ";
    }

    @Override
    public String configurationError() {
        return "อ๊ะ เหมือนว่ามีการตั้งค่าแอพผิดพลาด :( ลองอัปเดตเป็นเวอร์ชั่นที่ใหม่กว่านี้";
    }

    @Override
    public String error() {
        return "ล้มเหลว";
    }

    @Override
    public String enableWifi() {
        return "เปิด Wifi";
    }

    @Override
    public String enableGps() {
        return "ไปที่บริการตำแหน่งที่ตั้ง";
    }

    @Override
    public String paymentFailed() {
        return "การชำระเงินล้มเหลว";
    }

    @Override
    public String paidByCard() {
        return "ชำระด้วยบัตร";
    }

    /**
     * Inserts a space between the fixed prefix and the method name. paidByCard instead writes the
     * same prefix joined to its word with no space. For example, paidWith("X") gives "ชำระด้วย X".
     */
    @Override
    public String paidWith(String method) {
        return "ชำระด้วย " + method;
    }

    @Override
    public String paidByCash() {
        return "ชำระด้วยเงินสด";
    }

    @Override
    public String paidByTerminal() {
        return "ชำระผ่านเครื่อง";
    }

    @Override
    public String paidByThirdParty() {
        return "Paid via third party service";
    }

    /**
     * Ends with the single ellipsis character U+2026 rather than three dots. Code that compares,
     * trims or measures this text must expect one character. working, waitingForPosition,
     * signingIn, oneMoment, loggingOut, searchingAddress, waitingForLocation and reconnectingIn
     * end the same way.
     */
    @Override
    public String processing() {
        return "กำลังดำเนินการ…";
    }

    @Override
    public String declined() {
        return "ถูกปฏิเสธ";
    }

    @Override
    public String smsAlreadySent(String sentAt) {
        // The time is inserted verbatim between two spaces, so the caller must pass it ready for
        // display.
        return "รหัส sms ได้ถูกส่งไปเรียบร้อยแล้วเมื่อ " + sentAt
                + " กรุณาตรวจสอบ sms พร้อมกับรหัสยืนยันที่อุปกรณ์ของคุณ";
    }

    @Override
    public String enterValidPhone() {
        return "กรุณากรอกหมายเลขโทรศัพท์ที่ติดต่อได้";
    }

    @Override
    public String verificationRequestFailed() {
        return "คำร้องขอยืนยันล้มเหลว กรุณาลองอีกครั้ง";
    }

    @Override
    public String phoneNumberCheck() {
        return "การยืนยันหมายเลขโทรศัพท์";
    }

    @Override
    public String chooseExisting() {
        return "เลือกจากที่มีอยู่แล้ว";
    }

    @Override
    public String deletePhoto() {
        return "ลบรูป";
    }

    @Override
    public String takePhoto() {
        return "ถ่ายรูป";
    }

    @Override
    public String postalCode() {
        return "รหัสไปรษณีย์";
    }

    /**
     * Returns the same text as postalCode, from a separate literal.
     */
    @Override
    public String postalCodeLabel() {
        return "รหัสไปรษณีย์";
    }

    @Override
    public String emailAlreadyLinked() {
        return "อีเมลที่เลือกมาได้ถูกใช้กับอีกบัญชีหนึ่งแล้ว";
    }

    /**
     * The embedded newline splits the message into two lines wherever the display honours line
     * breaks.
     */
    @Override
    public String invalidEmail() {
        return "อีเมลที่กรอกเข้ามาไม่ถูกต้อง\nกรุณากรอกอีเมลจริงของคุณ";
    }

    /**
     * Like invalidEmail, this message carries an embedded newline that separates the problem from
     * the instruction.
     */
    @Override
    public String invalidPhoneNumber() {
        return "หมายเลขโทรศัพท์ที่กรอกเข้ามาไม่ถูกต้อง\nกรุณากรอกหมายเลขโทรศัพท์จริงในรูปแบบนานาชาติ";
    }

    @Override
    public String driverLimitReached() {
        return "จำนวนการสมัครสมาชิกของคนขับเต็มแล้ว กรุณาติดต่อบริษัทเพื่อขอข้อมูลเพิ่มเติม";
    }

    @Override
    public String phoneAlreadyLinked() {
        return "หมายเลขโทรศัพท์ที่กรอกเข้ามาได้ถูกใช้กับอีกบัญชีหนึ่งแล้ว";
    }

    @Override
    public String profileNotUpdated() {
        return "โปรไฟล์ของคุณไม่ถูกอัปเดต";
    }

    @Override
    public String saveFailed() {
        return "การบันทึกล้มเหลว";
    }

    /**
     * The arrow is a single Unicode character inside the literal. Any code that searches for an
     * ASCII sequence will not find it.
     */
    @Override
    public String enableNotificationsHint() {
        return "ไปที่การตั้งค่า → การแจ้งเตือน เพื่อเปิดใช้การแจ้งเตือน";
    }

    @Override
    public String wantTripNotifications() {
        return "คุณต้องการจะได้รับการแจ้งเตือนเกี่ยวกับการขึ้นรถของคุณหรือไม่?";
    }

    @Override
    public String somethingWentWrong() {
        return "Something went wrong. Please, try again.";
    }

    @Override
    public String recaptchaFailed() {
        return "reCAPTCHA fail";
    }

    @Override
    public String deleteOrderFromHistory() {
        return "คุณต้องการลบงานออกจากประวัติหรือไม่?";
    }

    @Override
    public String callUs() {
        return "โทรหาเรา";
    }

    /**
     * The number is followed directly by a question mark, with no space before it. For example,
     * callUsNumber("1234") gives "โทรหาเราที่ 1234?".
     */
    @Override
    public String callUsNumber(String number) {
        return "โทรหาเราที่ " + number + "?";
    }

    /**
     * Returns the same text as callUs, from a separate literal.
     */
    @Override
    public String callUsLabel() {
        return "โทรหาเรา";
    }

    @Override
    public String copyright() {
        return "ลิขสิทธิ์ถูกต้อง";
    }

    @Override
    public String emailUs() {
        return "ส่งอีเมลหาเรา";
    }

    @Override
    public String contactFromUser() {
        return "การติดต่อจากผู้ใช้";
    }

    /**
     * Starts with the same text as contactFromUser, then one space, the first name, one space and
     * the last name. For example, contactFrom("A", "B") ends in "A B". An empty last name leaves a
     * trailing space, and a null name appears as "null".
     */
    @Override
    public String contactFrom(String firstName, String lastName) {
        return "การติดต่อจากผู้ใช้ " + firstName + " " + lastName;
    }

    @Override
    public String legal() {
        return "ทางกฎหมาย";
    }

    @Override
    public String appUnavailable() {
        return "แอพของเรายังไม่ทำงานในขณะนี้ กรุณาติดต่อเราด้านล่างหากคุณมีคำถาม";
    }

    @Override
    public String privacyPolicy() {
        return "นโยบายความเป็นส่วนตัว";
    }

    @Override
    public String termsOfService() {
        return "ข้อตกลงและเงื่อนไข";
    }

    @Override
    public String getInTouch() {
        return "ติดต่อ";
    }

    @Override
    public String working() {
        return "กำลังทำให้ทุกอย่างเข้าที่…";
    }

    @Override
    public String waitingForPosition() {
        return "กำลังรอตำแหน่งที่ตั้งของคุณ…";
    }

    /**
     * Returns the same text as legal, from a separate literal.
     */
    @Override
    public String legalNotice() {
        return "ทางกฎหมาย";
    }

    @Override
    public String delete() {
        return "ลบออก";
    }

    @Override
    public String setAsDefault() {
        return "ตั้งเป็นค่าเริ่มต้น";
    }

    /**
     * Same text as doNotCancel; cancelYes below is the matching confirming choice.
     */
    @Override
    public String cancelNo() {
        return "ไม่ยกเลิก";
    }

    @Override
    public String cancelYes() {
        return "ใช่ ยกเลิกงาน";
    }

    /**
     * Contains an embedded newline, so the question appears on its own line where line breaks are
     * shown.
     */
    @Override
    public String alreadyRegistered() {
        return "เหมือนว่าคุณได้เคยลงทะเบียนไว้แล้ว\nต้องการเข้าสู่ระบบ?";
    }

    @Override
    public String errorRelogin() {
        return "อ๊ะ เกิดข้อผิดพลาดบางอย่าง กรุณาเข้าสู่ระบบอีกครั้ง";
    }

    @Override
    public String downloadNewAppHint() {
        return "Please download a new app for better experience";
    }

    @Override
    public String latestVersion() {
        return "โอ้ เยี่ยม เหมือนว่าคุณมีแอพเวอร์ชั่นล่าสุดแล้ว! แย่หน่อยที่เรากำลังอัปเดตระบบคลาวด์ของเราอยู่ กรุณาเข้ามาดูใหม่ในอีกสักครู่";
    }

    @Override
    public String newVersionAvailable() {
        return "ข่าวดี! พบการอัปเดตเวอร์ชั่นใหม่ของแอพ กรุณาอัปเดตเพื่อรับรูปแบบการทำงานที่มากขึ้นและประสิทธิภาพที่ดียิ่งขึ้น";
    }

    @Override
    public String notRegisteredInCompany() {
        return "คุณยังไม่ได้ลงทะเบียนกับบริษัทใด ๆ กรุณาติดต่อบริษัทเพื่อลงทะเบียน";
    }

    @Override
    public String accountSuspended() {
        return "บัญชีของคุณถูกระงับ กรุณาติดต่อผู้ดูแลของบริษัท";
    }

    @Override
    public String movedToLive() {
        return "เย้! คุณได้รับการย้ายไปที่การดำเนินการสดแล้ว";
    }

    @Override
    public String publicRegistrationDisallowed() {
        return "ไม่อนุญาตการลงทะเบียนสาธารณะ กรุณาลองลงทะเบียนในบริษัทอื่น";
    }

    @Override
    public String disconnectedReconnect() {
        return "คุณได้ขาดการเชื่อมต่อในระยะไกล คุณต้องการเชื่อมต่ออีกครั้งหรือไม่?";
    }

    @Override
    public String signingIn() {
        return "กำลังเข้าสู่ระบบ…";
    }

    /**
     * The newline separates the statement from the request to update.
     */
    @Override
    public String oldVersion() {
        return "เวอร์ชั่นปัจจุบันของแอพเก่าไปแล้ว\nกรุณาอัปเดต";
    }

    @Override
    public String registration() {
        return "การลงทะเบียน";
    }

    @Override
    public String oneMoment() {
        return "รอสักครู่…";
    }

    @Override
    public String downloadApp() {
        return "Download new app";
    }

    @Override
    public String appUpdated() {
        return "แอพได้รับการอัปเดตแล้ว";
    }

    @Override
    public String updateAvailable() {
        return "พบการอัปเดต";
    }

    @Override
    public String noConnection() {
        return "ไม่มีการเชื่อมต่อ";
    }

    /**
     * Returns the same text as noConnection, from a separate literal.
     */
    @Override
    public String disconnected() {
        return "ไม่มีการเชื่อมต่อ";
    }

    @Override
    public String loggingOut() {
        return "กำลังออกจากระบบ…";
    }

    @Override
    public String appUpdate() {
        return "การอัปเดตของแอพ";
    }

    @Override
    public String invalidSecurityCode() {
        return "รหัสยืนยันที่กรอกมาไม่ถูกต้อง";
    }

    @Override
    public String invalidCode() {
        return "รหัสไม่ถูกต้อง";
    }

    /**
     * The one-minute wait is part of the literal and not an argument; only the phone number
     * changes between calls. The number is inserted between two spaces exactly as passed.
     */
    @Override
    public String callIncomingForCode(String phoneNumber) {
        return "เราจะโทรหาคุณที่ " + phoneNumber
                + " ภายใน 1 นาทีและอ่านออกเสียงรหัสของคุณ";
    }

    /**
     * The phone number is followed by a space and a closing word. An empty number therefore leaves
     * two spaces next to each other.
     */
    @Override
    public String smsSentTo(String phoneNumber) {
        return "เราได้ส่ง SMS พร้อมกับรหัสไปยัง " + phoneNumber + " แล้ว";
    }

    @Override
    public String callMeAgain() {
        return "โทรหาฉันอีกครั้ง";
    }

    @Override
    public String noCodeReceived() {
        return "ฉันไม่ได้รับรหัส";
    }

    @Override
    public String requestAnotherCall() {
        return "คุณสามารถร้องขอให้โทรอีกครั้งได้เมื่อสายหลุด";
    }

    @Override
    public String confirmLogout() {
        return "คุณต้องการจะออกจากบัญชีของคุณหรือไม่?";
    }

    @Override
    public String logout() {
        return "ออกจากระบบ";
    }

    @Override
    public String enterName() {
        return "กรุณากรอกชื่อของคุณ";
    }

    /**
     * The methods from here through yacht return fixed names, most for a kind of vehicle or
     * service, and none takes arguments.
     */
    @Override
    public String ambulanceNotEmergency() {
        return "รถพยาบาลไม่ฉุกเฉิน";
    }

    @Override
    public String babysitter() {
        return "พี่เลี้ยงเด็ก";
    }

    @Override
    public String blackTaxi() {
        return "รถแท็กซี่ดำ";
    }

    @Override
    public String blackCar() {
        return "รถดำ";
    }

    @Override
    public String bus() {
        return "รถบัส";
    }

    @Override
    public String business() {
        return "ธุรกิจ";
    }

    @Override
    public String damageAssessor() {
        return "เจ้าหน้าที่คุมราคา";
    }

    @Override
    public String classic() {
        return "คลาสสิก";
    }

    @Override
    public String courier() {
        return "คนส่งสาร";
    }

    @Override
    public String deliveryVan() {
        return "รถบรรทุกขนส่ง";
    }

    @Override
    public String doctor() {
        return "แพทย์";
    }

    @Override
    public String economy() {
        return "ประหยัด";
    }

    @Override
    public String electric() {
        return "รถไฟฟ้า";
    }

    @Override
    public String electrician() {
        return "ช่างไฟฟ้า";
    }

    @Override
    public String girlsDriveGirls() {
        return "Girls drive girls";
    }

    @Override
    public String handyman() {
        return "ช่างซ่อม";
    }

    @Override
    public String helicopter() {
        return "เฮลิคอปเตอร์";
    }

    @Override
    public String insuranceInspector() {
        return "ผู้ตรวจสอบประกัน";
    }

    @Override
    public String lawyer() {
        return "ทนาย";
    }

    @Override
    public String limousine() {
        return "รถลีมูซีน";
    }

    @Override
    public String locksmith() {
        return "ช่างทำกุญแจ";
    }

    @Override
    public String luxury() {
        return "หรูหรา";
    }

    @Override
    public String housekeeper() {
        return "แม่บ้าน";
    }

    @Override
    public String minivan() {
        return "รถมินิแวน";
    }

    @Override
    public String motorbike() {
        return "รถมอเตอร์ไซค์";
    }

    @Override
    public String motorXl() {
        return "รถบิ๊กไบค์";
    }

    /**
     * Carries no leading space or number, so any amount placed before it needs its own separator.
     */
    @Override
    public String perHour() {
        return "ต่อชั่วโมง";
    }

    @Override
    public String nurse() {
        return "พยาบาล";
    }

    @Override
    public String groupTransport() {
        return "รถบริการเพิ่มพิเศษ";
    }

    @Override
    public String bikeTaxi() {
        return "รถปั่นสามล้อ";
    }

    @Override
    public String plumber() {
        return "ช่างประปา";
    }

    @Override
    public String rickshaw() {
        return "รถสามล้อ";
    }

    @Override
    public String rormorkService() {
        return "Rormork";
    }

    @Override
    public String suv() {
        return "รถยนต์อเนกประสงค์";
    }

    @Override
    public String speedboat() {
        return "เรือเร็ว";
    }

    @Override
    public String tesla() {
        return "รถเทสล่า";
    }

    @Override
    public String heavyTowTruck() {
        return "รถบรรทุกพ่วงสำหรับอุตสาหกรรม";
    }

    @Override
    public String mediumTowTruck() {
        return "รถบรรทุกพ่วงขนาดกลาง";
    }

    @Override
    public String lightTowTruck() {
        return "รถบรรทุกพ่วงขนาดเล็ก";
    }

    @Override
    public String undefined() {
        return "ไม่ได้ระบุ";
    }

    @Override
    public String cargoVan() {
        return "รถแวน";
    }

    @Override
    public String yacht() {
        return "เรือยอชท์";
    }

    /**
     * The payment-related labels from here through use return fixed phrases with no arguments.
     */
    @Override
    public String addPaymentCard() {
        return "เพิ่มบัตรเครดิตหรือเดบิต";
    }

    @Override
    public String onlyForPreBookings() {
        return "ทำได้เฉพาะการจองล่วงหน้าเท่านั้น";
    }

    @Override
    public String currentPaymentUnavailable() {
        return "ไม่พร้อมสำหรับวิธีการชำระเงินในปัจจุบัน";
    }

    @Override
    public String notForPreBookings() {
        return "ไม่พร้อมสำหรับการจองล่วงหน้า";
    }

    @Override
    public String editPaymentMethod() {
        return "แก้ไขวิธีการชำระเงิน";
    }

    @Override
    public String use() {
        return "ใช้";
    }

    /**
     * Joins the fixed word and the entrance number with one space. For example, entrance("2")
     * gives "ทางเข้า 2".
     */
    @Override
    public String entrance(String number) {
        return "ทางเข้า " + number;
    }

    @Override
    public String pinOnMap() {
        return "ปักหมุดบนแผนที่";
    }

    @Override
    public String searchingAddress() {
        return "กำลังค้นหาที่อยู่…";
    }

    @Override
    public String myLocation() {
        return "ตำแหน่งที่ตั้งของฉัน";
    }

    /**
     * Returns the ASCII digit "1" as a string, not a Thai word or a Thai numeral.
     */
    @Override
    public String one() {
        return "1";
    }

    @Override
    public String waitingForLocation() {
        return "กำลังรอตำแหน่งที่ตั้ง…";
    }

    /**
     * Abbreviated with a trailing period, as are meters and hours. Code that appends punctuation
     * after a unit may produce a doubled period.
     */
    @Override
    public String kilometers() {
        return "กม.";
    }

    @Override
    public String meters() {
        return "ม.";
    }

    @Override
    public String miles() {
        return "ไมล์";
    }

    @Override
    public String yards() {
        return "หลา";
    }

    @Override
    public String days() {
        return "วัน";
    }

    /**
     * Abbreviated like kilometers and meters, whereas minutes and seconds are returned as full
     * words.
     */
    @Override
    public String hours() {
        return "ชม.";
    }

    @Override
    public String minutes() {
        return "นาที";
    }

    /**
     * Returns the same word as minutes, from a separate literal.
     */
    @Override
    public String minutesAlt() {
        return "นาที";
    }

    @Override
    public String seconds() {
        return "วินาที";
    }

    /**
     * Returns the same word as seconds, from a separate literal.
     */
    @Override
    public String secondsAlt() {
        return "วินาที";
    }

    /**
     * The count is inserted as passed, followed by the same unit word that seconds returns and a
     * U+2026 ellipsis. For example, reconnectingIn("5") gives "กำลังพยายามเชื่อมต่อใหม่ใน 5
     * วินาที…". A null count appears as "null".
     */
    @Override
    public String reconnectingIn(String seconds) {
        return "กำลังพยายามเชื่อมต่อใหม่ใน " + seconds + " วินาที…";
    }
}
