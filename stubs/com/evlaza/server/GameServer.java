package com.evlaza.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the game's server (not public): a small HTTP server on this machine that keeps
 * users, sessions, balances, the level config, rewards, lucky bags, invite codes and the latest
 * version in memory, and answers the app's calls (see the app's ApiService) from what each request
 * carries. Answers are JSON; a refused call gets an HTTP error status and {"code", "message"}.
 * Any other GET is a plain web page, and /download/*.apk an APK-sized file.
 *
 * <p>Run: {@code java com.evlaza.server.GameServer [port]} (0, the default, takes any free port);
 * it prints its base URL, which the app takes as -Dapp.base_url.
 */
public class GameServer {
  public static final int BAD_REQUEST = 10400;
  public static final int TOKEN_ERROR = 10401;
  public static final int NOT_FOUND = 10404;
  public static final int NEWBIE_REWARD_TAKEN = 23509;
  public static final int INVITE_CODE_INVALID = 23601;
  public static final int INVITE_CODE_OWN = 23602;
  public static final int INVITE_CODE_ENTERED = 23603;
  public static final int LUCKY_BAG_NOT_FOUND = 23701;

  /** Levels 0..100 of the level config, indexed by level id. */
  static final int LEVELS = 101;

  private static class Refusal extends Exception {
    final int status;
    final int code;

    Refusal(int status, int code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }
  }

  /** A user: the fields the app's User reads, then the server's own (transient: not sent). */
  private static class Account {
    long id;
    long uid;
    String username;
    String avatar_url;
    String country;
    boolean is_new;
    String facebook_id;
    String google_id;
    long cash;
    long joy;
    transient String inviteCode;
    transient boolean inviteCodeEntered;
    transient boolean newbieRewardTaken;
    transient String pushToken;
    transient int luckyBags;
    transient int plays;
    transient final Set<Integer> rewardedLevels = new HashSet<>();
    transient final Map<Integer, Integer> unopenedBags = new HashMap<>();
  }

  private static class Reward {
    final String reward_type;
    final int reward_amount;
    Boolean is_chest;
    Integer id;

    Reward(String type, int amount) {
      reward_type = type;
      reward_amount = amount;
    }
  }

  private final HttpServer server;
  private final Gson gson = new Gson();
  private final Random random = new Random();
  private final List<Account> accounts = new ArrayList<>();
  private final Map<String, Account> sessions = new HashMap<>();
  private final List<Reward> levels = new ArrayList<>();
  private int nextBagId = 1;
  private int latestVersionCode = 12;
  private String latestVersion = "1.2.0";
  private boolean forceUpdate;

  public GameServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    // Every fifth level holds a chest; the others give joy, or cash every third level.
    for (int level = 0; level < LEVELS; level++) {
      Reward reward = level % 3 == 0 ? new Reward("cash", 10 * level) : new Reward("joy", 20 + level);
      reward.is_chest = level > 0 && level % 5 == 0;
      levels.add(reward);
    }
  }

  public static void main(String[] args) throws IOException {
    GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
    System.out.println("Game server stand-in at " + server.url());
  }

  public GameServer start() {
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /** The base URL, e.g. "http://localhost:8080/". */
  public String url() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  /** The version the server offers; clients below it are told to upgrade (forced if force). */
  public synchronized void setLatestVersion(int versionCode, String versionName, boolean force) {
    latestVersionCode = versionCode;
    latestVersion = versionName;
    forceUpdate = force;
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    try {
      if (exchange.getRequestMethod().equals("GET") && path.startsWith("/download/")) {
        send(exchange, HttpURLConnection.HTTP_OK, "application/vnd.android.package-archive", new byte[64 * 1024]);
        return;
      }
      Map<String, String> params = params(exchange);
      Object answer = answer(exchange, path, params);
      if (answer == null) {
        String page = "<html><body><h1>" + path + "</h1></body></html>";
        send(exchange, HttpURLConnection.HTTP_OK, "text/html", page.getBytes(StandardCharsets.UTF_8));
      } else {
        send(exchange, HttpURLConnection.HTTP_OK, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
      }
    } catch (Refusal e) {
      Map<String, Object> error = new HashMap<>();
      error.put("code", e.code);
      error.put("message", e.getMessage());
      send(exchange, e.status, "application/json", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
    }
  }

  /** The call's JSON answer, or null for a web page. */
  private Object answer(HttpExchange exchange, String path, Map<String, String> params) throws Refusal {
    switch (path) {
      case "/user/login/facebook":
        return login(exchange, "facebook", param(params, "access_token"));
      case "/user/login/google":
        return login(exchange, "google", param(params, "id_token"));
      case "/app/latest_version":
        return latestVersion(Integer.parseInt(param(params, "version_code")));
      case "/game/level_config":
        return levels;
      default:
        break;
    }
    if (exchange.getRequestMethod().equals("GET") && !path.startsWith("/user/") && !path.startsWith("/invite/")) {
      return null;
    }
    Account account = account(exchange);
    switch (path) {
      case "/user/bind/facebook":
        return bind(exchange, account, "facebook", param(params, "access_token"));
      case "/user/bind/google":
        return bind(exchange, account, "google", param(params, "id_token"));
      case "/user/self":
        return account;
      case "/user/balance":
        return balance(account);
      case "/user/logout":
        sessions.remove(token(exchange));
        return new HashMap<>();
      case "/user/push_token":
        account.pushToken = param(params, "token");
        return new HashMap<>();
      case "/invite/info":
        Map<String, Object> info = new HashMap<>();
        info.put("invite_code", account.inviteCode);
        info.put("input_invite_code", account.inviteCodeEntered);
        return info;
      case "/invite/bind":
        return bindInviteCode(account, param(params, "code"));
      case "/game/record":
        account.plays++;
        return new HashMap<>();
      case "/game/level_reward":
        return levelReward(account, Integer.parseInt(param(params, "level")));
      case "/game/newbie_reward":
        if (account.newbieRewardTaken) {
          throw new Refusal(HttpURLConnection.HTTP_CONFLICT, NEWBIE_REWARD_TAKEN, "The newbie gift was received already");
        }
        account.newbieRewardTaken = true;
        return credit(account, new Reward("cash", 100));
      case "/ad/screen_reward":
        return credit(account, new Reward("joy", 50 * Integer.parseInt(param(params, "type"))));
      case "/ad/reward":
        return credit(account, new Reward("joy", Integer.parseInt(param(params, "amount"))));
      case "/slot/spin":
        return credit(account, random.nextInt(4) == 0 ? new Reward("cash", 10 + 10 * random.nextInt(5))
            : new Reward("joy", 10 + 10 * random.nextInt(10)));
      case "/lucky_bag/receive":
        return receiveLuckyBag(account);
      case "/lucky_bag/open":
        return openLuckyBag(account, Integer.parseInt(param(params, "id")));
      default:
        throw new Refusal(HttpURLConnection.HTTP_NOT_FOUND, NOT_FOUND, "No such call: " + path);
    }
  }

  /** Signs in the provider's account, making a new user for an account not seen before. */
  private Map<String, Object> login(HttpExchange exchange, String provider, String providerId) {
    Account account = accountOf(provider, providerId);
    if (account == null) {
      account = new Account();
      account.id = accounts.size() + 1;
      account.uid = 100000 + account.id;
      account.username = provider + " user " + account.id;
      account.avatar_url = url() + "avatar/" + account.id + ".png";
      account.country = country(exchange);
      account.inviteCode = "EVZ" + account.uid;
      account.is_new = true;
      setProviderId(account, provider, providerId);
      accounts.add(account);
    } else {
      account.is_new = false;
    }
    String token = UUID.randomUUID().toString();
    sessions.put(token, account);
    Map<String, Object> answer = new HashMap<>();
    answer.put("token", token);
    answer.put("user", account);
    return answer;
  }

  /** Adds the provider's account to the user; an account that has its own user signs that one in. */
  private Map<String, Object> bind(HttpExchange exchange, Account account, String provider, String providerId) {
    Account owner = accountOf(provider, providerId);
    if (owner != null && owner != account) {
      return login(exchange, provider, providerId);
    }
    setProviderId(account, provider, providerId);
    Map<String, Object> answer = new HashMap<>();
    answer.put("token", token(exchange));
    answer.put("user", account);
    return answer;
  }

  private Account accountOf(String provider, String providerId) {
    for (Account account : accounts) {
      if (providerId.equals(provider.equals("facebook") ? account.facebook_id : account.google_id)) {
        return account;
      }
    }
    return null;
  }

  private static void setProviderId(Account account, String provider, String providerId) {
    if (provider.equals("facebook")) {
      account.facebook_id = providerId;
    } else {
      account.google_id = providerId;
    }
  }

  private static Map<String, Object> balance(Account account) {
    Map<String, Object> balance = new HashMap<>();
    balance.put("cash", account.cash);
    balance.put("joy", account.joy);
    return balance;
  }

  private Map<String, Object> bindInviteCode(Account account, String code) throws Refusal {
    if (account.inviteCodeEntered) {
      throw new Refusal(HttpURLConnection.HTTP_CONFLICT, INVITE_CODE_ENTERED, "You have entered an invite code already");
    }
    if (code.equalsIgnoreCase(account.inviteCode)) {
      throw new Refusal(HttpURLConnection.HTTP_BAD_REQUEST, INVITE_CODE_OWN, "You can't use your own invite code");
    }
    for (Account inviter : accounts) {
      if (code.equalsIgnoreCase(inviter.inviteCode)) {
        account.inviteCodeEntered = true;
        inviter.joy += 100;
        return new HashMap<>();
      }
    }
    throw new Refusal(HttpURLConnection.HTTP_BAD_REQUEST, INVITE_CODE_INVALID, "No such invite code");
  }

  /** The level's reward, once: a level rewarded before gives an amount of 0. */
  private Map<String, Object> levelReward(Account account, int level) throws Refusal {
    if (level < 0 || level >= LEVELS) {
      throw new Refusal(HttpURLConnection.HTTP_BAD_REQUEST, BAD_REQUEST, "No such level: " + level);
    }
    Reward reward = levels.get(level);
    Reward given = new Reward(reward.reward_type, account.rewardedLevels.add(level) ? reward.reward_amount : 0);
    given.is_chest = reward.is_chest;
    Map<String, Object> answer = new HashMap<>();
    answer.put("reward", credit(account, given));
    answer.put("level_index", level);
    answer.put("rewards", levels);
    return answer;
  }

  /** Bags alternate: joy, credited at once, then cash, credited when the bag is opened. */
  private Reward receiveLuckyBag(Account account) {
    Reward bag;
    if (account.luckyBags++ % 2 == 0) {
      bag = credit(account, new Reward("joy", 50 + random.nextInt(151)));
    } else {
      bag = new Reward("cash", 10 + random.nextInt(91));
      account.unopenedBags.put(nextBagId, bag.reward_amount);
    }
    bag.id = nextBagId++;
    return bag;
  }

  private Reward openLuckyBag(Account account, int id) throws Refusal {
    Integer cash = account.unopenedBags.remove(id);
    if (cash == null) {
      throw new Refusal(HttpURLConnection.HTTP_NOT_FOUND, LUCKY_BAG_NOT_FOUND, "No such lucky bag");
    }
    Reward bag = credit(account, new Reward("cash", cash));
    bag.id = id;
    return bag;
  }

  private static Reward credit(Account account, Reward reward) {
    if (reward.reward_type.equals("cash")) {
      account.cash += reward.reward_amount;
    } else {
      account.joy += reward.reward_amount;
    }
    return reward;
  }

  private Map<String, Object> latestVersion(int versionCode) {
    Map<String, Object> version = new HashMap<>();
    version.put("need_upgrade", versionCode < latestVersionCode);
    version.put("force_update", versionCode < latestVersionCode && forceUpdate);
    version.put("show_by_refer", false);
    version.put("latest", latestVersion);
    version.put("latest_version_code", latestVersionCode);
    version.put("app_size", "64K");
    version.put("version_info", "Version " + latestVersion + "\\nNew levels and fixes");
    version.put("package_id", "");
    return version;
  }

  /** The session token the call carries ("Authorization: Bearer <token>"), or null. */
  private static String token(HttpExchange exchange) {
    String authorization = exchange.getRequestHeaders().getFirst("Authorization");
    return authorization == null ? null : authorization.substring("Bearer ".length());
  }

  private Account account(HttpExchange exchange) throws Refusal {
    Account account = sessions.get(token(exchange));
    if (account == null) {
      throw new Refusal(HttpURLConnection.HTTP_UNAUTHORIZED, TOKEN_ERROR, "Please log in again");
    }
    return account;
  }

  private static String country(HttpExchange exchange) {
    String country = exchange.getRequestHeaders().getFirst("Country");
    return country == null || country.isEmpty() ? "US" : country;
  }

  private static String param(Map<String, String> params, String name) throws Refusal {
    String value = params.get(name);
    if (value == null) {
      throw new Refusal(HttpURLConnection.HTTP_BAD_REQUEST, BAD_REQUEST, "Missing " + name);
    }
    return value;
  }

  /** The query's and the form body's parameters. */
  private static Map<String, String> params(HttpExchange exchange) throws IOException {
    Map<String, String> params = new HashMap<>();
    String query = exchange.getRequestURI().getRawQuery();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pairs : new String[] { query, body }) {
      if (pairs == null || pairs.isEmpty()) {
        continue;
      }
      for (String pair : pairs.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
      }
    }
    return params;
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
