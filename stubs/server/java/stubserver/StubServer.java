// Stand-in for the app's HTTP server (config host + exam-area API hosts), which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * One loopback HTTP server for the config host (config/exammAreaList) and every exam area's API
 * host (prefix /a{areaId}/), static pages and pictures (/fs{areaId}/...), uploaded files (/files/...), generated
 * images (/img/...), ticket pages (/tickets/...), the video upload address (/vodupload/...) and the
 * Baidu OCR stand-in (/baidu/...). All state is in memory, seeded from seed.json, and public so
 * tests can read and change it; every API call runs under the server's lock.
 */
public class StubServer {
    public static final String SALT = "SIGN_SALT_PLACEHOLDER";

    /** A binary reply (captcha image) instead of the JSON envelope. */
    static final class Raw {
        final String type;
        final byte[] data;

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** Ends a call with an envelope statusCode other than 200 (403 sign, 901 login, 505 appeal). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final boolean needsUser;
        final Handler handler;

        Route(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private String base;
    private Path fileDir;

    // ---- state (public for tests) ----
    public Model.Seed seed;
    public final Map<String, Model.Area> areas = new LinkedHashMap<>();
    public final List<Model.Account> accounts = new ArrayList<>();
    public final List<Model.ExamRecord> examRecords = new ArrayList<>();
    public final List<Model.Message> messages = new ArrayList<>();
    /** "userId:msgId" of read messages. */
    public final Set<String> readMessages = new HashSet<>();
    /** "areaId|phone|stype" → 4-digit SMS code (the app takes four). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** "areaId|phone" → answer of the last captcha image. */
    public final Map<String, String> captchaAnswers = new HashMap<>();
    /** "areaId|idNumber" → code mailed by appuser/forgetPassword. */
    public final Map<String, String> emailCodes = new HashMap<>();
    /** The address each e-mail code was sent to, same keys. */
    public final Map<String, String> sentMails = new HashMap<>();
    public final Map<String, Long> codeExpiry = new HashMap<>();
    public final List<Model.Order> orders = new ArrayList<>();
    public final List<Model.Enrollment> enrollments = new ArrayList<>();
    /** "userId:itemId" → online exam state of one exam item. */
    public final Map<String, Model.ItemState> itemStates = new HashMap<>();
    public final Map<String, Model.Video> videos = new HashMap<>();
    /** bizId → userId, issued by idverify/getToken. */
    public final Map<String, Integer> verifyBizIds = new HashMap<>();
    /** bizIds whose real-person check passed (only tests can add: no face check here). */
    public final Set<String> passedBizIds = new HashSet<>();
    /** "userId:majorId" → device of the first exam start. */
    public final Map<String, String> examDevices = new HashMap<>();
    /** Uploaded file name → path on disk; served at /files/name. */
    public final Map<String, Path> files = new HashMap<>();
    /** SHA-256 of an uploaded ID-card image → uploader's userId (for the OCR stand-in). */
    public final Map<String, Integer> idCardImages = new HashMap<>();
    public final Set<String> baiduTokens = new HashSet<>();
    /** Signs Alipay order strings (made on first use). */
    public java.security.KeyPair alipayKeys;
    /** Added to the clock, so tests can let orders and codes expire. */
    public long timeShiftMillis;
    int nextId = 1000;

    // ---- lifecycle ----

    public static StubServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.fileDir = Files.createTempDirectory("stubserver");
        s.loadSeed();
        AccountApi.register(s);
        ProfileApi.register(s);
        SchoolApi.register(s);
        OrderApi.register(s);
        ExamApi.register(s);
        s.http.createContext("/", s::serve);
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.baseUrl() + " (config host: " + s.baseUrl() + ")");
        for (Model.Area a : s.areas.values()) {
            System.out.println("  area " + a.areaId + " " + a.areaName + ": " + s.apiDomain(a));
        }
    }

    private void loadSeed() throws IOException {
        String json;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        json = json.replaceAll("(?m)^\\s*//.*$", "");
        seed = gson.fromJson(json.replace("${base}", base), Model.Seed.class);
        for (Model.Area a : seed.areas) areas.put(a.areaId, a);
        examRecords.addAll(seed.examRecords);
        messages.addAll(seed.messages);
        for (Model.SeedAccount sa : seed.accounts) {
            Model.Account a = new Model.Account();
            a.userId = nextId++;
            a.areaId = sa.areaId;
            a.phone = sa.phone;
            a.idNumber = sa.idNumber;
            a.password = sa.password;
            a.initialPassword = sa.initialPassword;
            a.email = sa.email;
            a.answerOne = sa.answerOne;
            a.answerTwo = sa.answerTwo;
            if (sa.bindKsh != null) {
                Model.ExamRecord rec = record(sa.areaId, sa.bindKsh, null);
                if (rec == null) throw new IOException("seed account binds unknown KSH " + sa.bindKsh);
                ProfileApi.bindRecord(this, a, rec);
                a.profile.emergentPhone = sa.emergentPhone;
            }
            accounts.add(a);
        }
    }

    public String apiDomain(Model.Area a) {
        return base + "a" + a.areaId;
    }

    public String fsDomain(Model.Area a) {
        return base + "fs" + a.areaId;
    }

    // ---- test helpers ----

    public Model.Account account(String areaId, String phoneOrId) {
        for (Model.Account a : accounts) {
            if (a.areaId.equals(areaId) && (phoneOrId.equals(a.phone) || phoneOrId.equals(a.idNumber))) return a;
        }
        return null;
    }

    public String smsCode(String areaId, String phone, String stype) {
        return smsCodes.get(areaId + "|" + phone + "|" + stype);
    }

    public String captchaAnswer(String areaId, String phone) {
        return captchaAnswers.get(areaId + "|" + phone);
    }

    public String emailCode(String areaId, String idNumber) {
        return emailCodes.get(areaId + "|" + idNumber);
    }

    public synchronized Model.Order order(String orderNum) {
        for (Model.Order o : orders) if (o.orderNum.equals(orderNum)) return o;
        return null;
    }

    /** Completes an unpaid order as the payment platform would, with its effects. */
    public synchronized void markPaid(String orderNum) {
        OrderApi.pay(this, order(orderNum));
    }

    /** Sets the audit result of a user's profile (schoolId 0) or of one school. */
    public synchronized void setAudit(int userId, int schoolId, int status, String comments) {
        Model.Account a = accountById(userId);
        if (schoolId == 0) {
            a.profile.auditStatus = status;
            a.profile.auditComments = comments;
        } else {
            a.schoolAudits.put(schoolId, status);
        }
    }

    public synchronized void passVerification(String bizId) {
        passedBizIds.add(bizId);
    }

    // ---- helpers for the API classes ----

    void route(String path, boolean needsUser, Handler h) {
        routes.put(path, new Route(needsUser, h));
    }

    long now() {
        return System.currentTimeMillis() + timeShiftMillis;
    }

    String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(now()));
    }

    /** Parses "yyyy-MM-dd" or "yyyy-MM-dd HH:mm"; null on failure. */
    Long parseTime(String s, boolean endOfDay) {
        if (s == null) return null;
        try {
            if (s.trim().length() <= 10) {
                long t = new SimpleDateFormat("yyyy-MM-dd").parse(s.trim()).getTime();
                return endOfDay ? t + 24L * 3600 * 1000 - 1 : t;
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s.trim()).getTime();
        } catch (Exception e) {
            return null;
        }
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        return digest("MD5", s.getBytes(StandardCharsets.UTF_8));
    }

    static String digest(String alg, byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's request sign: key=value in key order, no separator, then the salt; MD5 hex. */
    static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb + SALT);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A payload: code, msg, then the given key/value pairs. */
    static Map<String, Object> res(int code, String msg, Object... kv) {
        Map<String, Object> m = map("code", code, "msg", msg);
        m.putAll(map(kv));
        return m;
    }

    Model.Account accountById(int userId) {
        for (Model.Account a : accounts) if (a.userId == userId) return a;
        return null;
    }

    Model.ExamRecord record(String areaId, String ksh, String sfzh) {
        for (Model.ExamRecord r : examRecords) {
            if (r.areaId.equals(areaId) && r.info.KSH != null && r.info.KSH.equals(ksh)
                    && (sfzh == null || sfzh.equalsIgnoreCase(r.info.SFZH))) return r;
        }
        return null;
    }

    Model.School school(String areaId, int schoolId) {
        for (Model.School s : seed.schools) if (s.areaId.equals(areaId) && s.schoolId == schoolId) return s;
        return null;
    }

    Model.School schoolOfMajor(String areaId, int majorId) {
        for (Model.School s : seed.schools) {
            if (!s.areaId.equals(areaId)) continue;
            for (Model.Major m : s.majors) if (m.majorId == majorId) return s;
        }
        return null;
    }

    Model.Major major(String areaId, int majorId) {
        Model.School s = schoolOfMajor(areaId, majorId);
        if (s == null) return null;
        for (Model.Major m : s.majors) if (m.majorId == majorId) return m;
        return null;
    }

    Model.Product product(int productId) {
        for (Model.Product p : seed.products) if (p.productId == productId) return p;
        return null;
    }

    Model.Enrollment enrollment(Model.Account u, int majorId) {
        for (Model.Enrollment e : enrollments) if (e.userId == u.userId && e.majorId == majorId) return e;
        return null;
    }

    /** Keeps a code for ten minutes. */
    void putCode(Map<String, String> codes, String key, String code) {
        codes.put(key, code);
        codeExpiry.put(key, now() + 10 * 60 * 1000L);
    }

    boolean codeMatches(Map<String, String> codes, String key, String code) {
        String c = codes.get(key);
        Long exp = codeExpiry.get(key);
        return c != null && code != null && c.equals(code.trim()) && exp != null && exp > now();
    }

    /** Stores an uploaded file and returns the URL it is served at. */
    String saveFile(byte[] data, String filename) throws IOException {
        String ext = "";
        if (filename != null && filename.lastIndexOf('.') >= 0) ext = filename.substring(filename.lastIndexOf('.')).toLowerCase();
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = "";
        String name = hex(8) + ext;
        Path p = fileDir.resolve(name);
        Files.write(p, data);
        files.put(name, p);
        return base + "files/" + name;
    }

    static boolean isImage(byte[] d) {
        return d != null && d.length > 4 && ((d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G'
                || (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8);
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- HTTP ----

    private static final Pattern AREA_PATH = Pattern.compile("^/a([^/]+)/(.+)$");
    private static final Pattern FS_PATH = Pattern.compile("^/fs([^/]+)(/.*)?$");

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").trim();
            byte[] body = ex.getRequestBody().readAllBytes();
            Matcher fs = FS_PATH.matcher(path);
            Matcher api = AREA_PATH.matcher(path);
            if (path.startsWith("/files/")) {
                Path p = files.get(path.substring(7));
                if (p == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, Files.probeContentType(p) == null ? "application/octet-stream" : Files.probeContentType(p), Files.readAllBytes(p));
            } else if (path.startsWith("/download/")) {
                // the newer version's package for the update check: an empty zip stands in for the APK
                send(ex, 200, "application/vnd.android.package-archive", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            } else if (path.startsWith("/img/") || fs.matches() && path.matches(".*\\.(jpg|png)$")) {
                send(ex, 200, "image/png", picture(path.substring(path.lastIndexOf('/') + 1)));
            } else if (fs.matches() && path.endsWith(".pdf")) {
                send(ex, 200, "application/pdf", pdf(path.substring(path.lastIndexOf('/') + 1)));
            } else if (fs.matches()) {
                send(ex, 200, "text/html; charset=utf-8", page(fs.group(1), fs.group(2) == null ? "/" : fs.group(2)));
            } else if (path.startsWith("/tickets/")) {
                byte[] html = OrderApi.ticketPage(this, path.substring(9), ex.getRequestURI().getRawQuery());
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? "no such ticket".getBytes(StandardCharsets.UTF_8) : html);
            } else if (path.startsWith("/vodupload/")) {
                Req r = Req.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
                String out;
                synchronized (this) {
                    out = ExamApi.receiveVideo(this, path.substring(11), r);
                }
                send(ex, out == null ? 403 : 200, "application/json", (out == null ? "{\"Code\":\"InvalidUploadAuth\"}" : out).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/baidu/") || path.startsWith("/oauth/") || path.startsWith("/rest/")) {
                Req r = Req.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
                Object out;
                synchronized (this) {
                    out = ProfileApi.baidu(this, path.replaceFirst("^/baidu", ""), r);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/config/exammAreaList")) {
                callApi(ex, null, "config/exammAreaList", body);
            } else if (api.matches()) {
                callApi(ex, api.group(1), api.group(2).trim(), body);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void callApi(HttpExchange ex, String areaId, String path, byte[] body) throws IOException {
        Map<String, Object> env = map("statusCode", 200, "message", "ok");
        Object datas;
        try {
            if (!ex.getRequestMethod().equals("POST")) throw new Fail(405, "请使用POST");
            Req r = Req.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            r.token = ex.getRequestHeaders().getFirst("token");
            Map<String, String> signed = new LinkedHashMap<>(r.params);
            String sign = signed.remove("sign");
            if (sign == null || !sign.equalsIgnoreCase(sign(signed))) throw new Fail(403, "签名错误");
            if (areaId != null) {
                r.area = areas.get(areaId);
                if (r.area == null) throw new Fail(404, "考区不存在");
            }
            Route route = routes.get(path);
            if (route == null || (areaId == null) != path.equals("config/exammAreaList")) throw new Fail(404, "接口不存在：" + path);
            synchronized (this) {
                if (r.token != null && !r.token.isEmpty() && r.area != null) {
                    for (Model.Account a : accounts) {
                        if (r.token.equals(a.token) && a.areaId.equals(r.area.areaId)) r.user = a;
                    }
                }
                if (route.needsUser && r.user == null) throw new Fail(901, "登录已失效，请重新登录");
                if (r.user != null && r.user.frozen) throw new Fail(505, "账号已冻结，请申诉");
                datas = route.handler.handle(r);
            }
        } catch (Fail f) {
            env.put("statusCode", f.status);
            env.put("message", f.getMessage());
            datas = null;
        } catch (Exception e) {
            e.printStackTrace();
            env.put("statusCode", 500);
            env.put("message", String.valueOf(e));
            datas = null;
        }
        if (datas instanceof Raw) {
            send(ex, 200, ((Raw) datas).type, ((Raw) datas).data);
            return;
        }
        env.put("datas", datas);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** Any page under an area's fsDomain: a simple HTML page naming the page and the area. */
    private byte[] page(String areaId, String path) {
        Model.Area a = areas.get(areaId);
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.html?$", "");
        String title = Map.of("FWTK", "服务条款", "ZXXZ", "在线须知", "BMXZ", "报名须知", "SYSM", "使用说明",
                "CJWT", "常见问题", "print_note", "打印须知").getOrDefault(name, name.isEmpty() ? "首页" : name);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + "<h1>" + esc(title) + "</h1><p>" + esc(a == null ? "" : a.areaName) + "</p><p>" + esc(path) + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A two-page PDF (a school's brochure), each page naming the file. */
    static byte[] pdf(String name) {
        String text = "BT /F1 24 Tf 72 720 Td (" + name.replaceAll("[^\\w.-]", "") + ") Tj ET";
        String page = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R 6 0 R] /Count 2 >>",
                page,
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                page};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 7\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 7 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A picture for seeded image URLs (/img/name.png) and an area's pictures: a coloured card with the name on it. */
    private byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x30000000 | (name.hashCode() & 0x7f7f7f) | 0x404040, false));
        g.fillRect(0, 0, 640, 360);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(name.replaceAll("\\.\\w+$", ""), 40, 190);
        g.dispose();
        return png(img);
    }
}
