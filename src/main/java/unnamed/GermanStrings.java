/*
 * Supplies the German display text behind the AppMessages interface. Each override either returns
 * a fixed string literal or, for the few methods that take arguments, builds a sentence by joining
 * the argument into fixed text with the + operator. The class keeps no fields, so its methods can
 * be called in any order and from any thread. A literal result is the same interned String on
 * every call, while the methods that join arguments build a new String each time.
 */
package unnamed;

/**
 * The class is declared without public, so code outside package unnamed cannot name it and reaches
 * this text only through the AppMessages type. Which methods exist is set by the interface. If the
 * interface gains an abstract method, this class stops compiling until a matching override is
 * added here.
 */
class GermanStrings implements AppMessages {
    @Override
    public String bankError() {
        return "Hoppla, es hat sich einen Fehler bei der Bank ergeben.";
    }

    @Override
    public String cardNotValidatedHint() {
        return "Ihre Kreditkarte konnte nicht validiert werden bei einige regionale Transport Anbieter. Sie können die Kreditkarte noch immer bei andere Anbieter benutzen. Und Sie können später versuchen erneut zu validieren.";
    }

    @Override
    public String validationError() {
        return "Validierungsfehler";
    }

    @Override
    public String issuingBankCountry() {
        return "Land der erteilende Bank";
    }

    @Override
    public String searchingIssuingCountry() {
        return "Suchen nach dem Land der erteilende Bank";
    }

    @Override
    public String cardEncryptionError() {
        return "Hoppla, da war ein Problem Ihre Kartendaten zu verschlüsseln.\u00a0Bitte versuche es erneut.";
    }

    @Override
    public String unsupported3dSecure() {
        return "Es tut uns leid momentan unterstützen wir keine Karten mit 3D sicherheits Bestätigungscode";
    }

    @Override
    public String cardTypeNotAccepted() {
        return "Diesen Typ der Kreditkarte wird nicht akzeptiert.";
    }

    @Override
    public String unknownCardType() {
        return "Unbekannte Kreditkarten Typ";
    }

    @Override
    public String checkCardDetails() {
        return "Bitte kontrolliere die eingegebene Kreditkarte Details.";
    }

    /**
     * The result differs from validationError() only by its final period. A caller that needs
     * sentence punctuation picks this one and gets "Validierungsfehler." instead of
     * "Validierungsfehler".
     */
    @Override
    public String validationErrorFull() {
        return "Validierungsfehler.";
    }

    @Override
    public String addCardError() {
        return "Hoppla, es hat sich einen Fehler ergeben beim zufügen eurer Kreditkarte.";
    }

    @Override
    public String cardAdded() {
        return "Kreditkarte hinzugefügt.";
    }

    /**
     * Non-breaking spaces sit on both sides of the comma here, so a wrap can never leave the comma
     * alone at the start or end of a line.
     */
    @Override
    public String accountNotApproved() {
        return "Wir sind nicht\u00a0in der\u00a0Lage\u00a0,\u00a0Ihr Konto zu genehmigen.\u00a0Bitte kontaktieren\u00a0Sie\u00a0den Kundendienst.";
    }

    @Override
    public String appNotWorkingWithPlatform() {
        return "Ihre Anwendung funktioniert nicht mit FleetDeck.";
    }

    @Override
    public String googleAuthFailed() {
        return "google Authentifizierung fehlgeschlagen, überprüfen Sie bitte Ihre Internetverbindung .";
    }

    @Override
    public String unexpectedAuthError() {
        return "Unerwarteter Fehler bei\u00a0der\u00a0Authentifizierung.\u00a0Bitte versuchen\u00a0Sie es\u00a0erneut.";
    }

    /**
     * The argument order is fixed: errorType comes first and details comes after the colon. For
     * example, ("IOException", "timeout") gives "IOException aufgetreten während der
     * Authentifizierung: timeout". Java concatenation turns a null argument into the text "null"
     * instead of throwing.
     */
    @Override
    public String authOccurredMessage(String errorType, String details) {
        return errorType + " aufgetreten während der Authentifizierung: " + details;
    }

    @Override
    public String noInternetAccess() {
        return "Kein Internetzugriff";
    }

    @Override
    public String demoModeNotice() {
        return "Sie sind im Demo\u00a0-\u00a0Modus.\u00a0Spielen\u00a0Sie\u00a0herum, keine Angst etwas kaput zu machen.";
    }

    @Override
    public String authenticationFailed() {
        return "Authentifizierung fehlgeschlagen";
    }

    @Override
    public String add() {
        return "Hinzufügen";
    }

    @Override
    public String cancel() {
        return "Abbrechen";
    }

    @Override
    public String no() {
        return "Nein";
    }

    @Override
    public String doNotCancel() {
        return "Nicht abbrechen";
    }

    @Override
    public String ok() {
        return "OK";
    }

    @Override
    public String settings() {
        return "Einstellungen";
    }

    @Override
    public String skip() {
        return "Überspringen";
    }

    @Override
    public String yes() {
        return "Ja";
    }

    @Override
    public String call() {
        return "Anrufen";
    }

    /**
     * The fee is placed between fixed words exactly as given, and no currency formatting happens
     * here. For example, "4,50 €" produces "Es werden Stornierungskosten von 4,50 € angerechnet.
     * Möchten Sie immer noch stornieren?".
     */
    @Override
    public String cancellationFeeMessage(String fee) {
        return "Es werden Stornierungskosten von " + fee + " angerechnet. Möchten Sie immer noch stornieren?";
    }

    /**
     * The discount text follows a single space and nothing is added after it. A caller passing
     * "10%" gets "Discount 10%", so any sign or unit must already be part of the argument.
     */
    @Override
    public String discountLabel(String discount) {
        return "Discount " + discount;
    }

    @Override
    public String checkInternetConnection() {
        return "Prüfen Sie ihre Internetverbindung";
    }

    @Override
    public String configurationError() {
        return "Upps. Sieht so aus als hätte die Applikation einen Konfigurationsfehler :( Bitte versuche ein update für eine neuere Version.";
    }

    @Override
    public String error() {
        return "Fehler";
    }

    @Override
    public String enableWifi() {
        return "Schalte Wifi ein";
    }

    @Override
    public String enableGps() {
        return "Bitte GPS einschalten";
    }

    @Override
    public String paymentFailed() {
        return "Bezahlung Misslungen";
    }

    @Override
    public String paidByCard() {
        return "Bezahlt mit Karte";
    }

    /**
     * This is the general form of the fixed paidBy texts that follow. Passing "PayPal" gives
     * "Bezahlt mit PayPal". paidByCard() and paidByCash() return the same prefix with a fixed noun
     * instead of an argument.
     */
    @Override
    public String paidWith(String paymentMethod) {
        return "Bezahlt mit " + paymentMethod;
    }

    @Override
    public String paidByCash() {
        return "Bezahlt mit Bargeld";
    }

    @Override
    public String paidByTerminal() {
        return "Bezahlt via Terminal";
    }

    @Override
    public String paidByThirdParty() {
        return "Paid via third party service";
    }

    @Override
    public String processing() {
        return "Verarbeitung…";
    }

    @Override
    public String declined() {
        return "Abgelehnt";
    }

    /**
     * sentAt is inserted unchanged, so the caller decides how the time looks. The full stop and
     * the following sentence come straight after it. For example, "12:05" yields "…gesendet um
     * 12:05. Bitte…".
     */
    @Override
    public String smsAlreadySent(String sentAt) {
        return "SMS Kode ist bereits gesendet um " + sentAt + ".\u00a0Bitte überprüfen\u00a0Sie\u00a0Ihr Gerät für SMS mit Verifikationskode.";
    }

    @Override
    public String enterValidPhone() {
        return "Bitte geben Sie eine gültige Telefonnummer";
    }

    @Override
    public String verificationRequestFailed() {
        return "Verifikation Anfrage fehlgeschlagen.\u00a0Bitte versuche es erneut.";
    }

    @Override
    public String phoneNumberCheck() {
        return "Überprüfung\u00a0der\u00a0Telefonnummer";
    }

    @Override
    public String chooseExisting() {
        return "Wähle vorhandene";
    }

    @Override
    public String deletePhoto() {
        return "Foto löschen";
    }

    @Override
    public String takePhoto() {
        return "Foto machen";
    }

    /**
     * postalCode() and postalCodeLabel() return identical text, so a screen that shows both cannot
     * tell them apart by wording.
     */
    @Override
    public String postalCode() {
        return "Postleitzahl";
    }

    @Override
    public String postalCodeLabel() {
        return "Postleitzahl";
    }

    @Override
    public String emailAlreadyLinked() {
        return "Ausgewählte E\u00a0-\u00a0Mail ist bereits mit einem anderen Konto verknüpft.";
    }

    /**
     * The \n splits the result into two lines, and the second line repeats the request.
     * invalidPhoneNumber() follows the same two-line shape.
     */
    @Override
    public String invalidEmail() {
        return "Eingegebene Email ist ungültig.\nBitte echte vollständige Email eingeben.";
    }

    @Override
    public String invalidPhoneNumber() {
        return "Eingegebene Telefonnummer ist ungültig.\nBitte echte vollständige Telefonnummer im internationalem Format eingeben.";
    }

    @Override
    public String driverLimitReached() {
        return "Die Grenze der Anzahl Fahrer im Abonnement ist erreicht. Bitte kontaktieren Sie das Unternehmen für weitere Infos.";
    }

    @Override
    public String phoneAlreadyLinked() {
        return "Eingegebene Telefonnummer ist bereits auf ein anderes Konto verknüpft.";
    }

    @Override
    public String profileNotUpdated() {
        return "Ihr Profil wurde nicht aktualisiert.";
    }

    @Override
    public String saveFailed() {
        return "Speichern fehlgeschlagen";
    }

    @Override
    public String enableNotificationsHint() {
        return "Gehen\u00a0Sie\u00a0zu Einstellungen → Benachrichtigungen\u00a0,\u00a0um Benachrichtigungen\u00a0zu\u00a0aktivieren.";
    }

    @Override
    public String wantTripNotifications() {
        return "Möchten Sie über Ihre Fahrten informiert werden?";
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
        return "Möchten Sie die Bestellung aus der Geschichte löschen";
    }

    /**
     * callUs() and callUsLabel() return the same text. callUsNumber() extends the same words with
     * a number and a question mark.
     */
    @Override
    public String callUs() {
        return "Rufen Sie uns an";
    }

    /**
     * The question mark is attached directly after the number with no space. For example, "+49 30
     * 1234" gives "Rufen Sie uns an +49 30 1234?".
     */
    @Override
    public String callUsNumber(String phoneNumber) {
        return "Rufen Sie uns an " + phoneNumber + "?";
    }

    @Override
    public String callUsLabel() {
        return "Rufen Sie uns an";
    }

    @Override
    public String copyright() {
        return "Copyright";
    }

    @Override
    public String emailUs() {
        return "Schicken Sie uns eine Email";
    }

    @Override
    public String contactFromUser() {
        return "Kontakt von user";
    }

    /**
     * The two names are joined with exactly one space, and nothing is trimmed. An empty lastName
     * therefore leaves a trailing space after the first name, and an empty firstName leaves two
     * spaces after "von".
     */
    @Override
    public String contactFrom(String firstName, String lastName) {
        return "Kontakt von " + firstName + " " + lastName;
    }

    /**
     * legal() and legalNotice() both return "Legal", so changing one does not change the other.
     */
    @Override
    public String legal() {
        return "Legal";
    }

    @Override
    public String appUnavailable() {
        return "Unsere App funktioniert momentan nicht. Bitte kontaktieren Sie uns unten falls Sie Fragen haben.";
    }

    @Override
    public String privacyPolicy() {
        return "Datenschutz Richtlinie";
    }

    @Override
    public String termsOfService() {
        return "Geschäftsbedingungen";
    }

    @Override
    public String getInTouch() {
        return "Kontakt aufnehmen";
    }

    @Override
    public String working() {
        return "Dinge erledigen…";
    }

    /**
     * waitingForPosition() and waitingForLocation() share their shape: a space, then the ellipsis
     * character after the final word. They differ only in the noun.
     */
    @Override
    public String waitingForPosition() {
        return "Warten auf Ihre Position …";
    }

    @Override
    public String legalNotice() {
        return "Legal";
    }

    @Override
    public String delete() {
        return "Löschen";
    }

    @Override
    public String setAsDefault() {
        return "Als Standard einstellen";
    }

    @Override
    public String cancelNo() {
        return "Nein, nicht stornieren";
    }

    @Override
    public String cancelYes() {
        return "Ja, Bestellung stornieren";
    }

    /**
     * The \n puts the question on its own second line. No question mark is appended.
     */
    @Override
    public String alreadyRegistered() {
        return "Sie sind schon registriert.\nWollen Sie sich einloggen";
    }

    @Override
    public String errorRelogin() {
        return "Hoppla, Ein Fehler ist aufgetreten.\u00a0Bitte loggen Sie erneut ein.";
    }

    @Override
    public String downloadNewAppHint() {
        return "Please download a new app for better experience";
    }

    @Override
    public String latestVersion() {
        return "Oh, cool, es scheint Sie haben die letzte Version der App! Schade wir aktualisieren noch immer unsere Cloud. Bitte versuche es wieder in einige Minuten.";
    }

    @Override
    public String newVersionAvailable() {
        return "Gute Nachrichten!\u00a0Es gibt eine neue Version der App.\u00a0Bitte aktualisieren für mehr Merkmale und bessere Leistung.";
    }

    @Override
    public String notRegisteredInCompany() {
        return "Sie sind nicht Registriert in ein Unternehmen. Bitte kontaktieren Sie das Unternehmen um sich zu registrieren.";
    }

    @Override
    public String accountSuspended() {
        return "Ihr Konto wurde suspendiert.\u00a0Bitte kontaktieren\u00a0Sie den Verwalter des Unternehmen.";
    }

    @Override
    public String movedToLive() {
        return "Hurra!\u00a0Sie wurden zu live Operationen verschoben.";
    }

    @Override
    public String publicRegistrationDisallowed() {
        return "Öffentliche Registrierung ist nicht erlaubt. Bitte versuchen Sie sich in einem anderen Unternehmen zu registrieren.";
    }

    @Override
    public String disconnectedReconnect() {
        return "Sie sind getrennt.\u00a0Möchten Sie sich wieder verbinden?";
    }

    @Override
    public String signingIn() {
        return "Anmelden…";
    }

    /**
     * The \n breaks the result into a short heading line and an instruction line.
     */
    @Override
    public String oldVersion() {
        return "Alte Version.\nBitte App aktualisieren";
    }

    @Override
    public String registration() {
        return "Registrierung";
    }

    @Override
    public String oneMoment() {
        return "Einen Augenblick…";
    }

    @Override
    public String downloadApp() {
        return "Download new app";
    }

    @Override
    public String appUpdated() {
        return "App ist aktualisiert";
    }

    @Override
    public String updateAvailable() {
        return "Update verfügbar";
    }

    @Override
    public String noConnection() {
        return "Keine Verbindung.";
    }

    @Override
    public String disconnected() {
        return "Getrennt";
    }

    @Override
    public String loggingOut() {
        return "Abmelden";
    }

    @Override
    public String appUpdate() {
        return "Anwendung Update";
    }

    @Override
    public String invalidSecurityCode() {
        return "Ungültige Sicherheitscode eingegeben.";
    }

    @Override
    public String invalidCode() {
        return "Ungültiger Code";
    }

    /**
     * The phone number is inserted as given, with no formatting, between fixed text. The sentence
     * ends without a full stop.
     */
    @Override
    public String callIncomingForCode(String phoneNumber) {
        return "Sie bekommen gleich einen Anruf auf " + phoneNumber + " und erzählen den Kode";
    }

    /**
     * The phone number is appended last, so whatever format the caller passes ends the sentence
     * unchanged.
     */
    @Override
    public String smsSentTo(String phoneNumber) {
        return "Wir haben ein SMS mit Kode geschickt zu " + phoneNumber;
    }

    @Override
    public String callMeAgain() {
        return "Rufen\u00a0Sie\u00a0mich wieder an";
    }

    @Override
    public String noCodeReceived() {
        return "Ich habe kein Code erhalten";
    }

    @Override
    public String requestAnotherCall() {
        return "Sie können einen weiteren Anruf verlangen\u00a0,\u00a0wenn die Leitung abläuft.";
    }

    @Override
    public String confirmLogout() {
        return "Sind Sie sicher\u00a0,\u00a0dass Sie von Ihrem Konto abmelden?";
    }

    @Override
    public String logout() {
        // Returns the same text as loggingOut().
        return "Abmelden";
    }

    @Override
    public String enterName() {
        return "Bitte geben Sie Ihren Namen ein";
    }

    @Override
    public String ambulanceNotEmergency() {
        return "Krankenwagen nicht für den Notfall";
    }

    @Override
    public String babysitter() {
        return "Babysitter";
    }

    @Override
    public String blackTaxi() {
        return "Schwarzes Taxi";
    }

    @Override
    public String blackCar() {
        return "Schwarzes Auto";
    }

    @Override
    public String bus() {
        return "Bus";
    }

    @Override
    public String business() {
        return "Business";
    }

    @Override
    public String damageAssessor() {
        return "Schadenschätzer";
    }

    @Override
    public String classic() {
        return "Klassik";
    }

    @Override
    public String courier() {
        return "Kurier";
    }

    /**
     * This returns the same word as cargoVan(), so the two vehicle kinds show identical labels in
     * German.
     */
    @Override
    public String deliveryVan() {
        return "Lieferwagen";
    }

    @Override
    public String doctor() {
        return "Arzt";
    }

    @Override
    public String economy() {
        return "Ökonomisch";
    }

    @Override
    public String electric() {
        return "Elektrisch";
    }

    @Override
    public String electrician() {
        return "Elektriker";
    }

    @Override
    public String girlsDriveGirls() {
        return "Girls drive girls";
    }

    @Override
    public String handyman() {
        return "Bastler";
    }

    @Override
    public String helicopter() {
        return "Helikopter";
    }

    @Override
    public String insuranceInspector() {
        return "Versicherungsinspektor";
    }

    @Override
    public String lawyer() {
        return "Anwalt";
    }

    @Override
    public String limousine() {
        return "Limousine";
    }

    @Override
    public String locksmith() {
        return "Schlosser";
    }

    @Override
    public String luxury() {
        return "Luxus";
    }

    @Override
    public String housekeeper() {
        return "Mädchen";
    }

    @Override
    public String minivan() {
        return "Minivan";
    }

    @Override
    public String motorbike() {
        return "Motor";
    }

    @Override
    public String motorXl() {
        return "Motor XL";
    }

    @Override
    public String perHour() {
        return "Pro Stunde";
    }

    @Override
    public String nurse() {
        return "Krankenschwester";
    }

    @Override
    public String groupTransport() {
        return "Gruppentransport";
    }

    @Override
    public String bikeTaxi() {
        return "Fahrradtaxi";
    }

    @Override
    public String plumber() {
        return "Klempner";
    }

    @Override
    public String rickshaw() {
        return "Rikscha";
    }

    /**
     * The returned label is "Rormork", with the word "Service" from the method name not carried
     * into the text.
     */
    @Override
    public String rormorkService() {
        return "Rormork";
    }

    @Override
    public String suv() {
        return "SUV";
    }

    @Override
    public String speedboat() {
        return "Schnellboot";
    }

    @Override
    public String tesla() {
        return "Tesla";
    }

    @Override
    public String heavyTowTruck() {
        return "Industrielles Abschleppfahrzeug";
    }

    @Override
    public String mediumTowTruck() {
        return "Mittelgroßes Abschleppfahrzeug";
    }

    @Override
    public String lightTowTruck() {
        return "Kleines Abschleppfahrzeug";
    }

    @Override
    public String undefined() {
        return "Undefiniert";
    }

    @Override
    public String cargoVan() {
        return "Lieferwagen";
    }

    @Override
    public String yacht() {
        return "Jacht";
    }

    @Override
    public String addPaymentCard() {
        return "Kredit- oder Debetkarte hinzufügen";
    }

    /**
     * onlyForPreBookings() and notForPreBookings() differ only in their first word, "Nur" versus
     * "Nicht". Mixing them up would reverse the meaning shown to the user.
     */
    @Override
    public String onlyForPreBookings() {
        return "Nur verfügbar für Pre-bookings";
    }

    @Override
    public String currentPaymentUnavailable() {
        return "Aktuellen Zahlungsmethode nicht verfügbar";
    }

    @Override
    public String notForPreBookings() {
        return "Nicht verfügbar für Pre-bookings";
    }

    @Override
    public String editPaymentMethod() {
        return "Zahlungsmethode bearbeiten";
    }

    @Override
    public String use() {
        return "Benutzen";
    }

    /**
     * The entrance number follows a single space, so "2" yields "Eingang 2". A null argument
     * yields "Eingang null".
     */
    @Override
    public String entrance(String entranceNumber) {
        return "Eingang " + entranceNumber;
    }

    @Override
    public String pinOnMap() {
        return "Stecke auf der Karte";
    }

    @Override
    public String searchingAddress() {
        return "Suche nach Adresse …";
    }

    @Override
    public String myLocation() {
        return "Mein Standort";
    }

    /**
     * This returns the digit character "1" rather than a spelled-out word, so callers get no
     * plural or locale handling from it.
     */
    @Override
    public String one() {
        return "1";
    }

    @Override
    public String waitingForLocation() {
        return "Warten auf Standort …";
    }

    /**
     * This and the following unit methods return bare abbreviations with no surrounding spaces.
     * Any gap between a number and its unit must be added by the caller.
     */
    @Override
    public String kilometers() {
        return "km";
    }

    @Override
    public String meters() {
        return "m";
    }

    @Override
    public String miles() {
        return "mi";
    }

    @Override
    public String yards() {
        return "yd";
    }

    @Override
    public String days() {
        return "d";
    }

    @Override
    public String hours() {
        return "h";
    }

    @Override
    public String minutes() {
        // Returns the same text as meters().
        return "m";
    }

    @Override
    public String minutesAlt() {
        return "min";
    }

    @Override
    public String seconds() {
        // secondsAlt() gives the longer "sek".
        return "s";
    }

    @Override
    public String secondsAlt() {
        return "sek";
    }

    @Override
    public String reconnectingIn(String seconds) {
        return "Versuche Verbindung wieder herzustellen in " + seconds + " sek\u2026";
    }
}
