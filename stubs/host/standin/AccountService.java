// Stand-in for the account service at http://service.example:8061/Domain.svc/ (net/ServiceInterface):
// keeps accounts, verification codes, sessions and avatars in memory. start() points the app at it
// through the JVM's proxy properties.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class AccountService extends Dispatcher {
    private static final Gson GSON = new Gson();
    private final MockWebServer mServer = new MockWebServer();
    private final Random mRandom = new Random();
    private final Map<String, String> mCodes = new HashMap<>();
    private final List<Map<String, Object>> mAccounts = new ArrayList<>(); // guid = index + 1
    private final Map<String, Integer> mSessions = new HashMap<>();
    private final Map<Integer, byte[]> mAvatars = new HashMap<>();

    public static AccountService start() throws Exception {
        AccountService service = new AccountService();
        service.mServer.setDispatcher(service);
        service.mServer.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.mServer.getPort()));
        return service;
    }

    public void stop() throws Exception {
        mServer.shutdown();
    }

    public int requestCount() {
        return mServer.getRequestCount();
    }

    public synchronized int addAccount(String name, String password) {
        Map<String, Object> account = new HashMap<>();
        account.put("guid", mAccounts.size() + 1);
        account.put("sName", name);
        account.put("sPass", password);
        mAccounts.add(account);
        return mAccounts.size();
    }

    public synchronized String name(int guid) {
        return (String) mAccounts.get(guid - 1).get("sName");
    }

    public synchronized String password(int guid) {
        return (String) mAccounts.get(guid - 1).get("sPass");
    }

    public synchronized byte[] avatar(int guid) {
        return mAvatars.get(guid);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String url = request.getRequestLine().split(" ")[1];
        String[] path = url.substring(url.indexOf("Domain.svc/") + 11).split("/");
        String call = path[0] + "/" + path[1];
        JsonObject body = request.getBodySize() > 0
                ? JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject() : new JsonObject();
        String name = body.has("sName") ? body.get("sName").getAsString() : null;
        Map<String, Object> account = find(name);
        switch (call) {
            case "Operate/Config":
                String code = String.valueOf(1000 + mRandom.nextInt(9000));
                mCodes.put(name, code);
                return answer(code);
            case "Operate/Account":
                if (path[2].equals("Regist")) {
                    if (!body.get("sCode").getAsString().equals(mCodes.get(name))) {
                        return answer("wrong verification code");
                    }
                    if (account != null) {
                        return answer("name already taken");
                    }
                    mCodes.remove(name);
                    addAccount(name, body.get("sPass").getAsString());
                    return answer("true");
                }
                Map<String, Object> session = new HashMap<>();
                if (account != null && account.get("sPass").equals(body.get("sPass").getAsString())) {
                    session.put("guid", account.get("guid"));
                    session.put("session", UUID.randomUUID().toString());
                    session.put("sNickname", name);
                    session.put("iActer", 0);
                    mSessions.put((String) session.get("session"), (Integer) account.get("guid"));
                }
                return answer(session);
            default:
        }
        if (path.length < 3) {
            return new MockResponse().setResponseCode(404);
        }
        int guid = Integer.parseInt(path[2].replaceAll("[\\[\\]]", ""));
        if (!Integer.valueOf(guid).equals(mSessions.get(request.getHeader("session")))) {
            return answer("invalid session");
        }
        account = mAccounts.get(guid - 1);
        switch (call) {
            case "Get/Account":
                Map<String, Object> shown = new HashMap<>(account);
                shown.remove("sPass");
                return answer(shown);
            case "Set/Account":
                for (String key : new String[] {"sName", "sPass"}) {
                    if (body.has(key)) {
                        account.put(key, body.get(key).getAsString());
                    }
                }
                return answer("true");
            case "Upload/Account":
                // The app names the field by its user_png string.
                mAvatars.put(guid, GSON.fromJson(body.get("user_png"), byte[].class));
                return answer("true");
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private Map<String, Object> find(String name) {
        for (Map<String, Object> account : mAccounts) {
            if (account.get("sName").equals(name)) {
                return account;
            }
        }
        return null;
    }

    private static MockResponse answer(Object result) {
        Map<String, Object> map = new HashMap<>();
        map.put("Result", result);
        // A new connection per call, so a later server on another port is reached through the proxy.
        return new MockResponse().setHeader("Connection", "close").setBody(GSON.toJson(GSON.toJson(map)));
    }
}
