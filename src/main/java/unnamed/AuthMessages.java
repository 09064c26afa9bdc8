/*
 * Nine request messages and one reply, each a nested Message subclass with public fields and a
 * type number from 200 to 209. register adds all ten classes to MessageCodec. Callers such as
 * AuthProcessor build requests with the public constructors and read the AuthReply they get back.
 * When AuthReply's error is set, it holds one of the string constants declared here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in and profile requests the app sends its server, and the one reply they all get.
 * Each request that acts for a signed-in user carries the session the sign-in gave.
 */
public final class AuthMessages {

    /** The reply's error when the phone number is not one. */
    public static final String INVALID_PHONE = "invalid_phone";
    /** The reply's error when the captcha token is missing. */
    public static final String CAPTCHA = "captcha";
    /** The reply's error when the code is not the one sent. */
    public static final String INVALID_CODE = "invalid_code";
    /** The reply's error when the Google token cannot be read. */
    public static final String GOOGLE = "google";
    /** The reply's error when the session is unknown, for instance after a log out. */
    public static final String NO_SESSION = "no_session";
    /** The reply's error when the name is empty. */
    public static final String EMPTY_NAME = "empty_name";
    /** The reply's error when the e-mail address is not one. */
    public static final String INVALID_EMAIL = "invalid_email";
    /** The reply's error when the phone number is another user's. */
    public static final String PHONE_TAKEN = "phone_taken";
    /** The reply's error when the company or profile is not the user's. */
    public static final String UNKNOWN_CHOICE = "unknown_choice";
    /** The reply's error when the app is older than the server takes. */
    public static final String OLD_VERSION = "old_version";

    /**
     * A holder of nested types and constants only; it is never instantiated.
     */
    private AuthMessages() {
    }

    /**
     * Registers the messages with the codec, once for both sides.
     */
    public static synchronized void register() {
        // Synchronized, so concurrent calls run one at a time. The nine requests are registered
        // first and the reply last: ten classes in all.
        MessageCodec.register(CodeRequest.class);
        MessageCodec.register(VerifyCode.class);
        MessageCodec.register(GoogleSignIn.class);
        MessageCodec.register(ResumeSession.class);
        MessageCodec.register(SaveProfile.class);
        MessageCodec.register(SavePhoto.class);
        MessageCodec.register(SelectCompany.class);
        MessageCodec.register(SelectProfile.class);
        MessageCodec.register(Logout.class);
        MessageCodec.register(AuthReply.class);
    }

    /**
     * Asks for a code for the phone, by SMS or by a phone call.
     */
    public static class CodeRequest extends Message {
        /**
         * AuthProcessor sends the number given to submitPhone. It only checks that the number has
         * at least seven digits, so separators may still be present.
         */
        public String phone;
        /**
         * AuthProcessor puts the token from the captcha callback here.
         */
        public String captchaToken;
        /**
         * True asks for a phone call and false for an SMS; AuthProcessor always sends false.
         */
        public boolean call;

        /**
         * Leaves every field at its default (null or false). Each request class here has the same
         * package-private empty constructor.
         */
        CodeRequest() {
        }

        public CodeRequest(String phone, String captchaToken, boolean call) {
            this.phone = phone;
            this.captchaToken = captchaToken;
            this.call = call;
        }

        @Override
        public int getType() {
            // The first number in this group; each class here returns a different number, ending
            // with 209 for the reply.
            return 200;
        }
    }

    /**
     * Signs in with the code sent to the phone.
     */
    public static class VerifyCode extends Message {
        public String phone;
        /**
         * The code the user received; its expected length comes from codeLength in the reply to
         * CodeRequest.
         */
        public String code;

        VerifyCode() {
        }

        public VerifyCode(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }

        @Override
        public int getType() {
            return 201;
        }
    }

    /**
     * Signs in with a Google account's token.
     */
    public static class GoogleSignIn extends Message {
        /**
         * AuthProcessor fills this and account with what onSocialLogin received from the outside
         * sign-in.
         */
        public String token;
        public String account;

        GoogleSignIn() {
        }

        public GoogleSignIn(String token, String account) {
            this.token = token;
            this.account = account;
        }

        @Override
        public int getType() {
            return 202;
        }
    }

    /**
     * Signs in again with the session of an earlier sign-in, and reads the user's data.
     */
    public static class ResumeSession extends Message {
        /**
         * The session string from an earlier AuthReply.
         */
        public String session;
        /** The version code of the app. */
        public int appVersion;

        ResumeSession() {
        }

        public ResumeSession(String session, int appVersion) {
            this.session = session;
            this.appVersion = appVersion;
        }

        @Override
        public int getType() {
            return 203;
        }
    }

    /**
     * Saves the user's name, e-mail and phone.
     */
    public static class SaveProfile extends Message {
        public String session;
        public String name;
        public String email;
        public String phone;

        SaveProfile() {
        }

        public SaveProfile(String session, String name, String email, String phone) {
            this.session = session;
            this.name = name;
            this.email = email;
            this.phone = phone;
        }

        @Override
        public int getType() {
            return 204;
        }
    }

    /**
     * Saves the user's photo, a data: URI, or removes it with null.
     */
    public static class SavePhoto extends Message {
        public String session;
        public String photo;

        SavePhoto() {
        }

        public SavePhoto(String session, String photo) {
            this.session = session;
            this.photo = photo;
        }

        @Override
        public int getType() {
            return 205;
        }
    }

    /**
     * Chooses the company the user rides with.
     */
    public static class SelectCompany extends Message {
        public String session;
        public String companyId;

        SelectCompany() {
        }

        public SelectCompany(String session, String companyId) {
            this.session = session;
            this.companyId = companyId;
        }

        @Override
        public int getType() {
            return 206;
        }
    }

    /**
     * Chooses the user's profile.
     */
    public static class SelectProfile extends Message {
        public String session;
        public String profileId;

        SelectProfile() {
        }

        public SelectProfile(String session, String profileId) {
            this.session = session;
            this.profileId = profileId;
        }

        @Override
        public int getType() {
            return 207;
        }
    }

    /**
     * Ends the session.
     */
    public static class Logout extends Message {
        public String session;

        Logout() {
        }

        public Logout(String session) {
            this.session = session;
        }

        @Override
        public int getType() {
            return 208;
        }
    }

    /**
     * The answer to each of the requests: an error, or the signed-in user's session and data.
     */
    public static class AuthReply extends Message {
        /** Null when the request succeeded, else one of the error names of AuthMessages. */
        public String error;
        /** How many digits the code sent has. */
        public int codeLength;
        /**
         * The value that later requests carry in their own session field.
         */
        public String session;
        public String name;
        public String email;
        public String phone;
        public String photo;
        /**
         * Starts as an empty list, so a reply built by error or by the empty constructor gives an
         * empty list rather than null. The same holds for profiles.
         */
        public List<Company> companies = new ArrayList<>();
        public String companyId;
        public List<Profile> profiles = new ArrayList<>();
        public String profileId;
        /** How the service can be reached. */
        public String supportPhone;
        public String supportEmail;
        /** Whether the server is a demo one. */
        public boolean demo;
        /** Whether a newer version of the app than the one that asked is out. */
        public boolean newVersion;

        /**
         * Public, unlike the requests' constructors, so code outside the package can build
         * replies.
         */
        public AuthReply() {
        }

        /**
         * Sets only error and leaves everything else at its default: codeLength 0, session null,
         * empty lists, and demo and newVersion false. For example, error(INVALID_CODE) gives a
         * reply whose only content is "invalid_code".
         */
        public static AuthReply error(String error) {
            AuthReply reply = new AuthReply();
            reply.error = error;
            return reply;
        }

        @Override
        public int getType() {
            // The last number in the group.
            return 209;
        }
    }
}
