// Stand-in for the app's server, which can't be had here: exam areas, accounts, login, passwords, menus, versions.
package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.res;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** config/exammAreaList, appuser/* (account side), examarea/*, version/checkVersion, locations/upload. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("config/exammAreaList", false, r -> areaList(s));
        s.route("appuser/loginType", false, r -> res(1, "ok", "loginType", r.area.loginType));
        s.route("appuser/login", false, r -> login(s, r));
        s.route("appuser/loginCaptcha", false, r -> captcha(s, r));
        s.route("appuser/passwordServicePhone", false, r -> r.area.passwordServicePhone == null
                ? res(0, "暂无客服电话") : res(1, "ok", "passwordServicePhone", r.area.passwordServicePhone));
        s.route("appuser/sendSMS", false, r -> sendSms(s, r));
        s.route("appuser/preRegister", false, r -> checkSms(s, r, "0"));
        s.route("appuser/preModifyPassword", false, r -> checkSms(s, r, "2"));
        s.route("appuser/register", false, r -> registerUser(s, r));
        s.route("appuser/modifyPassword", false, r -> modifyPassword(s, r));
        s.route("appuser/forgetPassword", false, r -> forgetPassword(s, r));
        s.route("appuser/checkCodeBycode", false, r -> checkMailCode(s, r));
        s.route("appuser/checkSecAnswer", false, r -> checkSecAnswer(s, r));
        s.route("appuser/updatePasswordByPhone", false, r -> updatePasswordByPhone(s, r));
        s.route("appuser/initPassword", false, r -> initPassword(s, r));
        s.route("appuser/checkPassword", true, r -> checkPassword(s, r));
        s.route("appuser/resetPassword", true, r -> resetPassword(s, r));
        s.route("appuser/menu", true, r -> menus(s));
        s.route("examarea/servicePhone", false, r -> servicePhones(r.area));
        s.route("examarea/css", false, r -> res(r.area.css.size() > 0 ? 1 : 0, "ok",
                "customerServiceDesc", r.area.customerServiceDesc, "css", r.area.css));
        s.route("version/checkVersion", false, r -> checkVersion(s, r));
        s.route("locations/upload", true, r -> uploadLocation(r));
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static String passwordProblem(String pw) {
        if (pw == null || pw.length() < 6 || pw.length() > 20) return "密码长度为6-20位";
        return null;
    }

    private static Object areaList(StubServer s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Area a : s.areas.values()) {
            list.add(map("areaId", a.areaId, "areaName", a.areaName, "describe", a.describe,
                    "openState", a.openState, "apiDomain", s.apiDomain(a), "fsDomain", s.fsDomain(a)));
        }
        return res(1, "ok", "examareas", list);
    }

    /** The profile as the app reads it (MineInfoEntry), or null when the account has none. */
    static Model.Profile userInfo(Model.Account a) {
        if (a.profile == null) return null;
        a.profile.userId = a.userId;
        a.profile.phone = a.phone;
        a.profile.token = a.token;
        return a.profile;
    }

    /**
     * Phone login answers code 4 when a captcha is needed; ID-number login (area two) answers 6
     * for that and 4 when the initial password must be replaced first. A wrong password makes
     * the account need a captcha until the next good login.
     */
    private static Object login(StubServer s, Req r) {
        String login = r.has("phone") ? r.p("phone").replace(" ", "") : null;
        String pw = r.params.get("password");
        if (!r.has("phone") || pw == null || pw.isEmpty()) return res(2, "请输入账号和密码");
        boolean byId = !isPhone(login);
        int captchaCode = byId ? 6 : 4;
        Model.Account a = s.account(r.area.areaId, login);
        if (a == null) return res(2, byId ? "该身份证号未注册" : "该手机号未注册");
        String key = r.area.areaId + "|" + login;
        if (a.captchaNeeded) {
            String vcode = r.p("vcode");
            if (vcode == null || vcode.isEmpty()) return res(captchaCode, "请输入图形验证码");
            boolean right = vcode.equals(s.captchaAnswers.remove(key));
            if (!right) return res(captchaCode, "图形验证码错误，请重新输入");
        }
        if (!pw.equals(a.password)) {
            boolean first = !a.captchaNeeded;
            a.captchaNeeded = true;
            return first ? res(captchaCode, "密码错误，请输入图形验证码后重试") : res(2, "账号或密码错误");
        }
        a.captchaNeeded = false;
        if (a.initialPassword) {
            return byId ? res(4, "首次登录请修改初始密码") : res(5, "请使用身份证号登录并修改初始密码");
        }
        a.token = s.hex(16);
        return res(1, "登录成功", "token", a.token, "userInfo", userInfo(a));
    }

    /** An arithmetic question drawn as a PNG; its answer must come back as vcode. */
    private static Object captcha(StubServer s, Req r) throws Exception {
        if (!r.has("phone")) return res(2, "缺少账号");
        int x = 1 + s.random.nextInt(20), y = 1 + s.random.nextInt(20);
        boolean plus = s.random.nextBoolean() || x < y;
        s.captchaAnswers.put(r.area.areaId + "|" + r.p("phone").replace(" ", ""), String.valueOf(plus ? x + y : x - y));
        BufferedImage img = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(245, 245, 240));
        g.fillRect(0, 0, 200, 60);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(s.random.nextInt(200), s.random.nextInt(200), s.random.nextInt(200)));
            g.drawLine(s.random.nextInt(200), s.random.nextInt(60), s.random.nextInt(200), s.random.nextInt(60));
        }
        g.setColor(new Color(40, 60, 120));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(x + (plus ? " + " : " - ") + y + " = ?", 12, 42);
        g.dispose();
        return new StubServer.Raw("image/png", StubServer.png(img));
    }

    /** stype 0 register (number must be new: else code 4), 2 modify password (must exist: else 3). */
    private static Object sendSms(StubServer s, Req r) {
        String phone = r.p("phone"), stype = r.p("stype");
        if (!isPhone(phone)) return res(2, "手机号格式不正确");
        boolean exists = s.account(r.area.areaId, phone) != null;
        if ("0".equals(stype) && exists) return res(4, "该手机号已注册，请直接登录");
        if ("2".equals(stype) && !exists) return res(3, "该手机号未注册");
        if (!"0".equals(stype) && !"2".equals(stype)) return res(2, "短信类型错误");
        s.putCode(s.smsCodes, r.area.areaId + "|" + phone + "|" + stype, s.digits(4));
        return res(1, "验证码已发送");
    }

    private static Object checkSms(StubServer s, Req r, String stype) {
        if (!s.codeMatches(s.smsCodes, r.area.areaId + "|" + r.p("phone") + "|" + stype, r.p("code"))) {
            return res(2, "验证码错误或已过期");
        }
        return res(1, "验证成功");
    }

    private static Object registerUser(StubServer s, Req r) {
        String phone = r.p("phone"), pw = r.params.get("password");
        String key = r.area.areaId + "|" + phone + "|0";
        if (!s.codeMatches(s.smsCodes, key, r.p("code"))) return res(2, "验证码错误或已过期");
        if (s.account(r.area.areaId, phone) != null) return res(4, "该手机号已注册，请直接登录");
        if (passwordProblem(pw) != null) return res(3, passwordProblem(pw));
        s.smsCodes.remove(key);
        Model.Account a = new Model.Account();
        a.userId = s.nextId++;
        a.areaId = r.area.areaId;
        a.phone = phone;
        a.password = pw;
        a.token = s.hex(16);
        s.accounts.add(a);
        return res(1, "注册成功", "token", a.token);
    }

    private static Object modifyPassword(StubServer s, Req r) {
        String phone = r.p("phone"), pw = r.params.get("password");
        String key = r.area.areaId + "|" + phone + "|2";
        if (!s.codeMatches(s.smsCodes, key, r.p("code"))) return res(2, "验证码错误或已过期");
        Model.Account a = s.account(r.area.areaId, phone);
        if (a == null) return res(3, "该手机号未注册");
        if (passwordProblem(pw) != null) return res(3, passwordProblem(pw));
        s.smsCodes.remove(key);
        setPassword(a, pw);
        return res(1, "密码修改成功，请重新登录");
    }

    private static void setPassword(Model.Account a, String pw) {
        a.password = pw;
        a.captchaNeeded = false;
        a.token = null;
    }

    private static String maskEmail(String email) {
        int at = email.indexOf('@');
        String name = email.substring(0, at);
        return (name.length() <= 2 ? name.substring(0, 1) : name.substring(0, 2)) + "****" + email.substring(at);
    }

    /** Mails (keeps in emailCodes) a code to the account's e-mail; username is the ID number. */
    private static Object forgetPassword(StubServer s, Req r) {
        Model.Account a = s.account(r.area.areaId, String.valueOf(r.p("username")));
        if (a == null) return res(2, "该身份证号未注册");
        if (a.email == null || !a.email.contains("@")) return res(3, "未设置密保邮箱，请使用密保问题找回");
        String key = r.area.areaId + "|" + r.p("username");
        s.putCode(s.emailCodes, key, s.digits(4));
        s.sentMails.put(key, a.email);
        return res(1, "验证码已发送至邮箱", "email", maskEmail(a.email));
    }

    private static Object checkMailCode(StubServer s, Req r) {
        String key = r.area.areaId + "|" + r.p("phone");
        Model.Account a = s.account(r.area.areaId, String.valueOf(r.p("phone")));
        if (a == null || !s.codeMatches(s.emailCodes, key, r.p("code"))) return res(2, "验证码错误或已过期");
        s.emailCodes.remove(key);
        a.resetAllowedUntil = s.now() + 10 * 60 * 1000L;
        return res(1, "验证成功");
    }

    private static Object checkSecAnswer(StubServer s, Req r) {
        Model.Account a = s.account(r.area.areaId, String.valueOf(r.p("phone")));
        if (a == null) return res(2, "该身份证号未注册");
        if (a.answerOne == null || a.answerTwo == null) return res(3, "未设置密保问题，请联系客服");
        if (!a.answerOne.equals(r.p("answerOne")) || !a.answerTwo.equals(r.p("answerTwo"))) return res(2, "密保答案错误");
        a.resetAllowedUntil = s.now() + 10 * 60 * 1000L;
        return res(1, "验证成功");
    }

    /** Needs a passed e-mail code or security-answer check within ten minutes. */
    private static Object updatePasswordByPhone(StubServer s, Req r) {
        Model.Account a = s.account(r.area.areaId, String.valueOf(r.p("phone")));
        String pw = r.params.get("password");
        if (a == null) return res(2, "该身份证号未注册");
        if (a.resetAllowedUntil < s.now()) return res(2, "请先完成身份验证");
        if (passwordProblem(pw) != null) return res(3, passwordProblem(pw));
        a.resetAllowedUntil = 0;
        setPassword(a, pw);
        return res(1, "密码修改成功");
    }

    /** First password, e-mail and security answers: for an account still on its initial password or without answers. */
    private static Object initPassword(StubServer s, Req r) {
        Model.Account a = s.account(r.area.areaId, String.valueOf(r.p("phone")));
        if (a == null) return res(2, "账号不存在");
        if (!a.initialPassword && a.answerOne != null) return res(2, "密码已设置，请直接登录");
        String pw = r.params.get("password"), email = r.p("email");
        if (passwordProblem(pw) != null) return res(3, passwordProblem(pw));
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return res(3, "邮箱格式不正确");
        if (!r.has("answerOne") || !r.has("answerTwo")) return res(3, "请填写密保问题答案");
        a.password = pw;
        a.email = email;
        a.answerOne = r.p("answerOne");
        a.answerTwo = r.p("answerTwo");
        a.initialPassword = false;
        a.captchaNeeded = false;
        return res(1, "设置成功");
    }

    private static Object checkPassword(StubServer s, Req r) {
        if (!r.user.password.equals(r.params.get("password"))) return res(2, "原密码错误");
        r.user.passwordCheckedAt = s.now();
        return res(1, "验证成功");
    }

    private static Object resetPassword(StubServer s, Req r) {
        String pw = r.params.get("password");
        if (r.user.passwordCheckedAt + 10 * 60 * 1000L < s.now()) return res(2, "请先验证原密码");
        if (passwordProblem(pw) != null) return res(3, passwordProblem(pw));
        r.user.password = pw;
        r.user.passwordCheckedAt = 0;
        return res(1, "密码修改成功");
    }

    private static Object menus(StubServer s) {
        List<Model.Menu> menus = new ArrayList<>(s.seed.menus);
        menus.sort(Comparator.comparingInt(m -> m.orderNo));
        return res(1, "ok", "menus", menus);
    }

    static List<Map<String, Object>> phoneList(Model.Area a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String p : a.servicePhones) list.add(map("phoneNum", p));
        return list;
    }

    private static Object servicePhones(Model.Area a) {
        if (a.servicePhones.isEmpty()) return res(0, "暂无客服电话");
        return res(1, "ok", "servicePhoneList", phoneList(a));
    }

    /** Compares dotted versions: negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static Object checkVersion(StubServer s, Req r) {
        if (!"1".equals(r.p("dtype"))) return res(2, "不支持的设备类型");
        if (!r.has("version") || !r.p("version").matches("[0-9.]+")) return res(2, "版本号格式不正确");
        Model.Version v = s.seed.version;
        if (compareVersions(r.p("version"), v.version) >= 0) return res(0, "已是最新版本");
        return res(1, "发现新版本", "versionBean", v);
    }

    private static Object uploadLocation(Req r) {
        try {
            double lat = Double.parseDouble(r.p("lat")), lgt = Double.parseDouble(r.p("lgt"));
            if (Math.abs(lat) > 90 || Math.abs(lgt) > 180) return res(2, "坐标无效");
        } catch (RuntimeException e) {
            return res(2, "坐标无效");
        }
        r.user.lat = r.p("lat");
        r.user.lgt = r.p("lgt");
        return res(1, "ok");
    }
}
