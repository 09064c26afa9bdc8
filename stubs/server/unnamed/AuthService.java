/*
 * All handlers but Logout run under the service's lock, and all go through the private on wrapper,
 * which casts each reply to AuthReply to stamp the demo flag, so every registered handler must
 * return an AuthReply. Codes are four random digits kept per phone: a new request replaces the old
 * code, and verifying removes it, so each code works once. Sessions are random UUID strings mapped
 * to a user; an unknown one gives NO_SESSION. newUser copies the current company list and
 * preselects the company only when there is exactly one, then adds the personal profile; reply
 * likewise reports a sole profile as the chosen one, whatever profileId holds. Google sign-in
 * takes the last user whose googleAccount matches the token's suffix.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server replacement's sign-in and profiles: it sends a code to a phone (here it logs it),
 * signs in with that code or a Google token, keeps each user's name, e-mail, phone, photo,
 * companies and profiles, and the sessions the sign-ins gave. A user signed in for the first time
 * gets the server's companies and a personal profile. Every reply tells whether the server is a
 * demo one. A session resumes only for an app no older than the oldest version the server takes;
 * the reply tells whether a newer one is out.
 */
public class AuthService {

    public static final int CODE_LENGTH = 4;

    /** One user. */
    static final class User {
        String name;
        String email;
        String phone;
        String photo;
        String googleAccount;
        final List<Company> companies = new ArrayList<>();
        String companyId;
        final List<Profile> profiles = new ArrayList<>();
        String profileId;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final List<Company> companies = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private volatile String supportPhone = "+441632960000";
    private volatile String supportEmail = "support@example.com";
    private volatile boolean demo = true;
    private volatile int oldestVersion;
    private volatile int newestVersion;

    public AuthService(AppServer server) {
        AuthMessages.register();
        companies.add(new Company("1", "City Taxi"));
        on(server, AuthMessages.CodeRequest.class, this::sendCode);
        on(server, AuthMessages.VerifyCode.class, this::verifyCode);
        on(server, AuthMessages.GoogleSignIn.class, this::signInWithGoogle);
        on(server, AuthMessages.ResumeSession.class, this::resumeSession);
        on(server, AuthMessages.SaveProfile.class, this::saveProfile);
        on(server, AuthMessages.SavePhoto.class, this::savePhoto);
        on(server, AuthMessages.SelectCompany.class, this::selectCompany);
        on(server, AuthMessages.SelectProfile.class, this::selectProfile);
        on(server, AuthMessages.Logout.class, request -> {
            User user = sessions.remove(String.valueOf(request.session));
            return user == null ? AuthMessages.AuthReply.error(AuthMessages.NO_SESSION) : new AuthMessages.AuthReply();
        });
    }

    /**
     * Sets whether the server is a demo one, as the replies from now on tell.
     */
    public void setDemo(boolean demo) {
        this.demo = demo;
    }

    /**
     * Sets the oldest version code of the app the server takes and the newest one out.
     */
    public void setVersions(int oldest, int newest) {
        oldestVersion = oldest;
        newestVersion = newest;
    }

    /**
     * @return the last code sent to the phone, or null when none is waiting
     */
    public String getCode(String phone) {
        return codes.get(phone);
    }

    /**
     * @return the phones called with their code, in order
     */
    public synchronized List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    /**
     * Adds a company that users signed in from now on ride with.
     */
    public synchronized void addCompany(String id, String name) {
        companies.add(new Company(id, name));
    }

    /**
     * @return the user of the phone, or null
     */
    public synchronized User findByPhone(String phone) {
        for (User user : users) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Adds a profile to the user of the phone.
     */
    public synchronized void addProfile(String phone, String id, String name) {
        findByPhone(phone).profiles.add(new Profile(id, name));
    }

    private synchronized Message sendCode(AuthMessages.CodeRequest request) {
        if (request.phone == null || !request.phone.matches("\\+\\d{7,15}")) {
            return AuthMessages.AuthReply.error(AuthMessages.INVALID_PHONE);
        }
        if (request.captchaToken == null || request.captchaToken.isEmpty()) {
            return AuthMessages.AuthReply.error(AuthMessages.CAPTCHA);
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(request.phone, code.toString());
        if (request.call) {
            calls.add(request.phone);
        }
        System.out.println("AuthService: " + (request.call ? "calling " : "SMS to ") + request.phone + ": code " + code);
        AuthMessages.AuthReply reply = new AuthMessages.AuthReply();
        reply.codeLength = CODE_LENGTH;
        return reply;
    }

    private synchronized Message verifyCode(AuthMessages.VerifyCode request) {
        String code = request.phone == null ? null : codes.get(request.phone);
        if (code == null || !code.equals(request.code)) {
            return AuthMessages.AuthReply.error(AuthMessages.INVALID_CODE);
        }
        codes.remove(request.phone);
        User user = findByPhone(request.phone);
        if (user == null) {
            user = newUser();
            user.phone = request.phone;
        }
        return startSession(user);
    }

    /**
     * Reads the account from the token the Google sign-in stand-in makes, "google:" and the
     * account's name.
     */
    private synchronized Message signInWithGoogle(AuthMessages.GoogleSignIn request) {
        String prefix = "google:";
        if (request.token == null || !request.token.startsWith(prefix) || request.token.length() == prefix.length()) {
            return AuthMessages.AuthReply.error(AuthMessages.GOOGLE);
        }
        String account = request.token.substring(prefix.length());
        User user = null;
        for (User candidate : users) {
            if (account.equals(candidate.googleAccount)) {
                user = candidate;
            }
        }
        if (user == null) {
            user = newUser();
            user.googleAccount = account;
            user.email = account;
        }
        return startSession(user);
    }

    private synchronized Message resumeSession(AuthMessages.ResumeSession request) {
        if (request.appVersion < oldestVersion) {
            return AuthMessages.AuthReply.error(AuthMessages.OLD_VERSION);
        }
        Message reply = reply(sessions.get(String.valueOf(request.session)), request.session);
        ((AuthMessages.AuthReply) reply).newVersion = request.appVersion < newestVersion;
        return reply;
    }

    private synchronized Message saveProfile(AuthMessages.SaveProfile request) {
        User user = sessions.get(String.valueOf(request.session));
        if (user == null) {
            return AuthMessages.AuthReply.error(AuthMessages.NO_SESSION);
        }
        if (request.name == null || request.name.trim().isEmpty()) {
            return AuthMessages.AuthReply.error(AuthMessages.EMPTY_NAME);
        }
        if (request.email != null && !request.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return AuthMessages.AuthReply.error(AuthMessages.INVALID_EMAIL);
        }
        if (request.phone != null) {
            if (!request.phone.matches("\\+\\d{7,15}")) {
                return AuthMessages.AuthReply.error(AuthMessages.INVALID_PHONE);
            }
            User owner = findByPhone(request.phone);
            if (owner != null && owner != user) {
                return AuthMessages.AuthReply.error(AuthMessages.PHONE_TAKEN);
            }
        }
        user.name = request.name.trim();
        user.email = request.email;
        user.phone = request.phone;
        return reply(user, request.session);
    }

    private synchronized Message savePhoto(AuthMessages.SavePhoto request) {
        User user = sessions.get(String.valueOf(request.session));
        if (user == null) {
            return AuthMessages.AuthReply.error(AuthMessages.NO_SESSION);
        }
        user.photo = request.photo;
        return reply(user, request.session);
    }

    private synchronized Message selectCompany(AuthMessages.SelectCompany request) {
        User user = sessions.get(String.valueOf(request.session));
        if (user == null) {
            return AuthMessages.AuthReply.error(AuthMessages.NO_SESSION);
        }
        for (Company company : user.companies) {
            if (company.id.equals(request.companyId)) {
                user.companyId = company.id;
                return reply(user, request.session);
            }
        }
        return AuthMessages.AuthReply.error(AuthMessages.UNKNOWN_CHOICE);
    }

    private synchronized Message selectProfile(AuthMessages.SelectProfile request) {
        User user = sessions.get(String.valueOf(request.session));
        if (user == null) {
            return AuthMessages.AuthReply.error(AuthMessages.NO_SESSION);
        }
        for (Profile profile : user.profiles) {
            if (profile.id.equals(request.profileId)) {
                user.profileId = profile.id;
                return reply(user, request.session);
            }
        }
        return AuthMessages.AuthReply.error(AuthMessages.UNKNOWN_CHOICE);
    }

    /**
     * Registers the handler; its reply tells whether the server is a demo one.
     */
    private <T extends Message> void on(AppServer server, Class<T> type, AppServer.Handler<T> handler) {
        server.on(type, request -> {
            Message reply = handler.handle(request);
            ((AuthMessages.AuthReply) reply).demo = demo;
            return reply;
        });
    }

    private User newUser() {
        User user = new User();
        user.companies.addAll(companies);
        if (user.companies.size() == 1) {
            user.companyId = user.companies.get(0).id;
        }
        user.profiles.add(new Profile("personal", "Personal"));
        users.add(user);
        return user;
    }

    private Message startSession(User user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return reply(user, session);
    }

    private synchronized Message reply(User user, String session) {
        if (user == null) {
            return AuthMessages.AuthReply.error(AuthMessages.NO_SESSION);
        }
        AuthMessages.AuthReply reply = new AuthMessages.AuthReply();
        reply.session = session;
        reply.name = user.name;
        reply.email = user.email;
        reply.phone = user.phone;
        reply.photo = user.photo;
        reply.companies.addAll(user.companies);
        reply.companyId = user.companyId;
        reply.profiles.addAll(user.profiles);
        reply.profileId = user.profiles.size() == 1 ? user.profiles.get(0).id : user.profileId;
        reply.supportPhone = supportPhone;
        reply.supportEmail = supportEmail;
        return reply;
    }
}
