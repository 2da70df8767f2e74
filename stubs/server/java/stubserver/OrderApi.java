// Stand-in for the app's server, which can't be had here: orders, payment requests and exam tickets.
// Payment never completes by itself: an order stays unpaid until StubServer.markPaid is called.
package stubserver;

import static stubserver.StubServer.esc;
import static stubserver.StubServer.map;
import static stubserver.StubServer.res;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** xk/major/confirmEnroll, xk/order/*, weixinPay/appPay, alipay/appPay, ticket/*. */
final class OrderApi {
    private OrderApi() {
    }

    static void register(StubServer s) {
        s.route("xk/major/confirmEnroll", true, r -> confirmEnroll(s, r));
        s.route("xk/order/applyUnlock", true, r -> applyUnlock(s, r));
        s.route("xk/order/getOrderList", true, r -> orderList(s, r));
        s.route("xk/order/getOrderDetail", true, r -> orderDetail(s, r));
        s.route("xk/order/cancelOrder", true, r -> cancelOrder(s, r));
        s.route("xk/order/deleteOrder", true, r -> deleteOrder(s, r));
        s.route("weixinPay/appPay", true, r -> payRequest(s, r, 2));
        s.route("alipay/appPay", true, r -> payRequest(s, r, 1));
        s.route("ticket/getTicketList", true, r -> tickets(s, r, false));
        s.route("ticket/getPrintTicketList", true, r -> tickets(s, r, true));
        s.route("ticket/genTicketUrl", true, r -> ticketUrl(s, r));
        s.route("ticket/orderPrintTicket", true, r -> orderPrintTicket(s, r));
    }

    // ---- order bookkeeping ----

    static Model.Order newOrder(StubServer s, Model.Account u, int kind, String subject) {
        Model.Order o = new Model.Order();
        o.orderId = s.nextId++;
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(s.now())) + s.digits(6);
        o.userId = u.userId;
        o.areaId = u.areaId;
        o.kind = kind;
        o.subject = subject;
        o.createdAt = s.now();
        o.expireAt = o.createdAt + Math.max(1, s.areas.get(u.areaId).orderTimeoutMinutes) * 60 * 1000L;
        s.orders.add(o);
        return o;
    }

    static Model.OrderItem addItem(StubServer s, Model.Order o, int type, String title, int price, String summary, int count, int productId) {
        Model.OrderItem it = new Model.OrderItem();
        it.orderItemId = s.nextId++;
        it.itemType = type;
        it.itemTitle = title;
        it.itemPrice = price;
        it.itemSummary = summary;
        it.itemCount = count;
        it.itemAmount = price * count;
        it.productId = productId;
        o.items.add(it);
        o.amount += it.itemAmount;
        return it;
    }

    /** An unpaid order past its time is closed (status 4). */
    static void expire(StubServer s, Model.Order o) {
        if (o.orderStatus == 0 && s.now() > o.expireAt) o.orderStatus = 4;
    }

    static boolean locked(StubServer s, Model.Account u) {
        return s.today().equals(u.lockedDay);
    }

    static int remainCancels(StubServer s, Model.Account u) {
        int used = s.today().equals(u.cancelDay) ? u.cancelsToday : 0;
        return Math.max(0, s.areas.get(u.areaId).cancelTimesLimit - used);
    }

    static void setAuditPending(StubServer s, Model.Account u, int schoolId) {
        if (schoolId == 0) {
            u.profile.auditStatus = 1;
            u.profile.auditComments = null;
        } else {
            u.schoolAudits.put(schoolId, 1);
        }
    }

    /** Completes an unpaid order and applies what was bought. */
    static void pay(StubServer s, Model.Order o) {
        if (o == null) throw new IllegalArgumentException("no such order");
        expire(s, o);
        if (o.orderStatus != 0) throw new IllegalStateException("order " + o.orderNum + " is not unpaid (status " + o.orderStatus + ")");
        o.orderStatus = 1;
        o.completedAt = s.now();
        if (o.payPlatForm == null) o.payPlatForm = 1;
        Model.Account u = s.accountById(o.userId);
        if (o.kind == 1) {
            Model.Enrollment e = new Model.Enrollment();
            e.enrollId = s.nextId++;
            e.userId = o.userId;
            e.majorId = o.majorId;
            e.schoolId = s.schoolOfMajor(o.areaId, o.majorId).schoolId;
            e.orderNum = o.orderNum;
            e.majorWills = o.majorWills;
            e.ticketKey = s.hex(8);
            s.enrollments.add(e);
        } else if (o.kind == 3) {
            u.lockedDay = null;
            u.cancelsToday = 0;
        } else if (o.kind == 8) {
            setAuditPending(s, u, o.auditSchoolId);
        } else if (o.kind == 4) {
            for (Model.Enrollment e : s.enrollments) {
                if (o.enrollIds.contains(e.enrollId)) {
                    e.printDealId = o.orderId;
                    e.txmCode = s.digits(12);
                }
            }
        }
    }

    private static Model.Order ownOrder(StubServer s, Req r) {
        for (Model.Order o : s.orders) {
            if (o.orderNum.equals(r.p("orderNum")) && o.userId == r.user.userId && !o.deleted) {
                expire(s, o);
                return o;
            }
        }
        return null;
    }

    /** XkEnrollOrderEntry.order. */
    private static Map<String, Object> orderBean(StubServer s, Model.Order o) {
        Model.Account u = s.accountById(o.userId);
        boolean enroll = o.kind == 1;
        return map("orderNum", o.orderNum, "amount", String.valueOf(o.amount), "timeout", Math.max(0, o.expireAt - s.now()),
                "remainCancelTimes", enroll ? remainCancels(s, u) : null,
                "cancelTimesLimit", enroll ? s.areas.get(o.areaId).cancelTimesLimit : -1);
    }

    // ---- enrollment orders ----

    /** enrollModel = {amount, majorId, majorWills, orderItemList[{productId, itemCount}]}; the amount must add up. */
    private static Object confirmEnroll(StubServer s, Req r) {
        JsonObject model;
        try {
            model = JsonParser.parseString(String.valueOf(r.params.get("enrollModel"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return res(2, "报名信息格式不正确");
        }
        Model.Major m = s.major(r.area.areaId, model.has("majorId") ? model.get("majorId").getAsInt() : -1);
        Map<String, Object> problem = SchoolApi.enrollProblem(s, r.user, r.area, m, false);
        if (problem != null) return problem;
        Model.School sc = s.schoolOfMajor(r.area.areaId, m.majorId);
        String wills = model.has("majorWills") && !model.get("majorWills").isJsonNull() ? model.get("majorWills").getAsString().trim() : "";
        Set<Integer> willIds = new LinkedHashSet<>();
        for (String w : wills.isEmpty() ? new String[0] : wills.split(",")) {
            int id;
            try {
                id = Integer.parseInt(w.trim());
            } catch (NumberFormatException e) {
                return res(10, "志愿方向不正确");
            }
            if (m.majorWillList.stream().noneMatch(x -> x.majorWillId == id)) return res(10, "志愿方向不正确");
            willIds.add(id);
        }
        if (m.chooseType == 1 && willIds.size() != 1 || m.chooseType == 2 && willIds.isEmpty()) return res(10, "请选择志愿方向");
        int expected = m.enrollMoney;
        List<int[]> products = new ArrayList<>();
        if (model.has("orderItemList") && model.get("orderItemList").isJsonArray()) {
            for (JsonElement e : model.getAsJsonArray("orderItemList")) {
                int pid = e.getAsJsonObject().get("productId").getAsInt();
                int count = e.getAsJsonObject().has("itemCount") ? e.getAsJsonObject().get("itemCount").getAsInt() : 1;
                if (!m.extraProducts.contains(pid) || count < 1) return res(11, "附加服务不可购买");
                products.add(new int[]{pid, count});
                expected += s.product(pid).productPrice * count;
            }
        }
        if (!model.has("amount") || model.get("amount").getAsInt() != expected) return res(9, "订单金额有误，请重新下单");
        StringBuilder subject = new StringBuilder(sc.schoolName + "," + m.majorName);
        for (int[] p : products) subject.append(',').append(s.product(p[0]).productName);
        Model.Order o = newOrder(s, r.user, 1, subject.toString());
        o.majorId = m.majorId;
        o.majorWills = willIds.isEmpty() ? null : String.join(",", willIds.stream().map(String::valueOf).toList());
        if (model.has("examId") && !model.get("examId").isJsonNull()) o.examId = model.get("examId").getAsInt();
        addItem(s, o, 1, m.majorName, m.enrollMoney, sc.schoolName, 1, 0);
        for (int[] p : products) {
            Model.Product pr = s.product(p[0]);
            addItem(s, o, 2, pr.productName, pr.productPrice, pr.productSummary, p[1], pr.productId);
        }
        return res(1, "下单成功", "order", orderBean(s, o));
    }

    private static Object applyUnlock(StubServer s, Req r) {
        if (!locked(s, r.user)) return res(2, "账号未锁定");
        for (Model.Order o : s.orders) {
            expire(s, o);
            if (o.userId == r.user.userId && o.kind == 3 && o.orderStatus == 0) return res(1, "ok", "order", orderBean(s, o));
        }
        if (r.area.unlockFee <= 0) {
            r.user.lockedDay = null;
            r.user.cancelsToday = 0;
            return res(2, "账号已解锁");
        }
        Model.Order o = newOrder(s, r.user, 3, "解锁账号,报名服务");
        addItem(s, o, 3, "解锁账号", r.area.unlockFee, "解锁后当天可继续报名", 1, 0);
        return res(1, "ok", "order", orderBean(s, o));
    }

    private static Object orderList(StubServer s, Req r) {
        String status = r.p("orderStatus");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Model.Order o = s.orders.get(i);
            if (o.userId != r.user.userId || o.deleted) continue;
            expire(s, o);
            if (status != null && !status.isEmpty() && !status.equals("0") && !status.equals(String.valueOf(o.orderStatus))) continue;
            list.add(map("orderId", o.orderId, "orderNum", o.orderNum, "orderStatus", o.orderStatus, "subject", o.subject,
                    "amount", o.amount, "itemCount", o.items.size()));
        }
        return res(1, "ok", "orderInfoList", list);
    }

    private static Object orderDetail(StubServer s, Req r) {
        Model.Order o = ownOrder(s, r);
        if (o == null) return res(2, "订单不存在");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Model.OrderItem it : o.items) {
            items.add(map("orderItemId", it.orderItemId, "itemType", it.itemType, "itemTitle", it.itemTitle, "itemPrice", it.itemPrice,
                    "itemSummary", it.itemSummary, "itemCount", it.itemCount, "itemAmount", it.itemAmount, "productId", it.productId));
        }
        Map<String, Object> detail = map("orderId", o.orderId, "orderNum", o.orderNum, "orderStatus", o.orderStatus,
                "amount", o.amount, "subject", o.subject, "paySubject", o.subject, "userId", o.userId,
                "orderTime", s.fmt(o.createdAt), "expireTime", s.fmt(o.expireAt),
                "completeTime", o.orderStatus == 1 ? s.fmt(o.completedAt) : null,
                "timeout", o.orderStatus == 0 ? Math.max(0, o.expireAt - s.now()) : 0,
                "payPlatForm", o.orderStatus == 1 ? o.payPlatForm : null, "orderItems", items);
        boolean enroll = o.kind == 1;
        return res(1, "ok", "maxCancelTimes", enroll ? r.area.cancelTimesLimit : -1,
                "remainCancelTimes", enroll ? remainCancels(s, r.user) : null, "orderDetail", detail);
    }

    /** Only unpaid orders; cancelling enroll orders uses up the day's cancels and then locks the account. */
    private static Object cancelOrder(StubServer s, Req r) {
        Model.Order o = ownOrder(s, r);
        if (o == null) return res(2, "订单不存在");
        if (o.orderStatus != 0) return res(2, "该订单不能取消");
        o.orderStatus = 3;
        Model.Account u = r.user;
        if (o.kind == 1 && r.area.cancelTimesLimit > 0) {
            if (!s.today().equals(u.cancelDay)) {
                u.cancelDay = s.today();
                u.cancelsToday = 0;
            }
            u.cancelsToday++;
            if (u.cancelsToday >= r.area.cancelTimesLimit) {
                u.lockedDay = s.today();
                return res(1, "订单已取消，今日取消次数已用完，账号已锁定");
            }
        }
        return res(1, "订单已取消");
    }

    private static Object deleteOrder(StubServer s, Req r) {
        Model.Order o = ownOrder(s, r);
        if (o == null) return res(2, "订单不存在");
        if (o.orderStatus < 3) return res(2, "只能删除已取消的订单");
        o.deleted = true;
        return res(1, "订单已删除");
    }

    // ---- payment requests ----

    private static Object payRequest(StubServer s, Req r, int platform) throws Exception {
        Model.Order o = ownOrder(s, r);
        if (o == null) return res(2, "订单不存在");
        if (o.orderStatus == 1) return res(3, "订单已支付");
        if (o.orderStatus != 0) return res(2, "订单已关闭");
        o.payPlatForm = platform;
        return res(1, "ok", "orderNum", o.orderNum, "clientBody", platform == 2 ? wechatBody(s) : alipayOrder(s, o));
    }

    /** The fields of a WeChat PayReq, signed as WeChat Pay v2 does (MD5 with the merchant key, upper case). */
    private static Map<String, Object> wechatBody(StubServer s) {
        TreeMap<String, Object> body = new TreeMap<>();
        body.put("appid", s.seed.wechatAppId);
        body.put("partnerid", s.seed.wechatMchId);
        // The prepayid is made up here from the time and random hex, whereas in WeChat Pay a
        // prepay_id is returned by WeChat's unified order call, so this one matches no order known
        // to WeChat Pay.
        body.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new Date(s.now())) + s.hex(12));
        body.put("package", "Sign=WXPay");
        body.put("noncestr", s.hex(16));
        body.put("timestamp", s.now() / 1000);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : body.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        body.put("sign", StubServer.md5(sb + "key=" + s.seed.wechatApiKey).toUpperCase());
        return body;
    }

    /** An Alipay app-pay order string, RSA2-signed with the server's key pair (StubServer.alipayKeys). */
    private static String alipayOrder(StubServer s, Model.Order o) throws Exception {
        synchronized (s) {
            // The RSA key pair is generated on first use and kept only in memory, so this
            // signature matches no public key registered with Alipay, which is the key Alipay
            // checks a merchant's app-pay order string against.
            if (s.alipayKeys == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                s.alipayKeys = g.generateKeyPair();
            }
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.orderNum);
        biz.addProperty("total_amount", String.format("%d.%02d", o.amount / 100, o.amount % 100));
        biz.addProperty("subject", o.subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("timeout_express", Math.max(1, (o.expireAt - s.now()) / 60000) + "m");
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", s.seed.alipayAppId);
        p.put("biz_content", biz.toString());
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("notify_url", s.baseUrl() + "alipay/notify");
        p.put("sign_type", "RSA2");
        p.put("timestamp", s.fmt(s.now()));
        p.put("version", "1.0");
        StringBuilder content = new StringBuilder(), out = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
                out.append('&');
            }
            content.append(e.getKey()).append('=').append(e.getValue());
            out.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(s.alipayKeys.getPrivate());
        sig.update(content.toString().getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(sig.sign());
        return out + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    // ---- tickets ----

    private static Model.Enrollment ownEnrollment(StubServer s, Req r, int enrollId) {
        for (Model.Enrollment e : s.enrollments) if (e.enrollId == enrollId && e.userId == r.user.userId) return e;
        return null;
    }

    private static String ticketUrl(StubServer s, Model.Enrollment e) {
        return s.baseUrl() + "tickets/" + e.enrollId + ".html?key=" + e.ticketKey;
    }

    private static Map<String, Object> ticket(StubServer s, Model.Account u, Model.Enrollment e) {
        Model.School sc = s.school(u.areaId, e.schoolId);
        Model.Major m = s.major(u.areaId, e.majorId);
        Long start = s.parseTime(sc.examDateStart, false), end = s.parseTime(sc.examDateEnd, true);
        return map("enrollId", e.enrollId, "majorId", e.majorId, "firstName", sc.schoolName, "secondName", m.majorName,
                "showTicket", m.ticketPublished ? 1 : 0, "publishStatus", m.ticketPublished ? 1 : 0,
                "status", m.ticketPublished ? "已发布" : "未发布",
                "message", m.ticketPublished ? null : "准考证暂未发布，请留意院校通知",
                "ticketUrl", m.ticketPublished ? ticketUrl(s, e) : null, "txmCode", e.txmCode, "printDealId", e.printDealId,
                "printTimes", e.printTimes, "examTime", sc.examTime, "pointName", sc.pointName,
                "examStartDate", start == null ? 0 : start, "examEndDate", end == null ? 0 : end);
    }

    /** ExamTicketEntry: the user's tickets (one per paid enrollment) with the area's print settings. */
    private static Object tickets(StubServer s, Req r, boolean printedOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Enrollment e : s.enrollments) {
            if (e.userId == r.user.userId && (!printedOnly || e.printDealId != null)) list.add(ticket(s, r.user, e));
        }
        return res(1, "ok", "printType", r.area.printType, "showPrintButton", r.area.showPrintButton,
                "screenShots", r.area.screenShots, "printPrice", r.area.printPrice, "printPoints", s.seed.printPoints, "tickets", list);
    }

    private static Object ticketUrl(StubServer s, Req r) {
        Model.Enrollment e = ownEnrollment(s, r, r.i("enrollId", -1));
        if (e == null) return res(2, "准考证不存在");
        if (!s.major(r.area.areaId, e.majorId).ticketPublished) return res(2, "准考证暂未发布");
        return res(1, "ok", "url", ticketUrl(s, e));
    }

    /** A print order for the chosen tickets (code 2 with the open one if there is one), with its payment request. */
    private static Object orderPrintTicket(StubServer s, Req r) throws Exception {
        if (r.area.showPrintButton != 1) return res(4, "暂不支持打印准考证");
        for (Model.Order o : s.orders) {
            expire(s, o);
            if (o.userId == r.user.userId && o.kind == 4 && o.orderStatus == 0) return res(2, "您有未支付的打印订单，请先处理", "orderNum", o.orderNum);
        }
        int platform = r.i("payPlatform", 0);
        if (platform != 1 && platform != 2) return res(3, "请选择支付方式");
        List<Model.Enrollment> chosen = new ArrayList<>();
        for (String id : String.valueOf(r.p("enrollIds")).split(",")) {
            if (id.trim().isEmpty()) continue;
            Model.Enrollment e;
            try {
                e = ownEnrollment(s, r, Integer.parseInt(id.trim()));
            } catch (NumberFormatException ex) {
                e = null;
            }
            if (e == null) return res(3, "准考证不存在");
            if (!s.major(r.area.areaId, e.majorId).ticketPublished) return res(3, "准考证暂未发布");
            if (e.printDealId != null) return res(3, "该准考证已购买打印服务");
            if (!chosen.contains(e)) chosen.add(e);
        }
        if (chosen.isEmpty()) return res(3, "请选择准考证");
        Model.Order o = newOrder(s, r.user, 4, "准考证打印," + chosen.size() + "张");
        for (Model.Enrollment e : chosen) {
            o.enrollIds.add(e.enrollId);
            addItem(s, o, 4, "准考证打印", r.area.printPrice,
                    s.school(r.area.areaId, e.schoolId).schoolName + " " + s.major(r.area.areaId, e.majorId).majorName, 1, 0);
        }
        o.payPlatForm = platform;
        return res(1, "ok", "orderNum", o.orderNum, "clientBody", platform == 2 ? wechatBody(s) : alipayOrder(s, o));
    }

    /**
     * The ticket page (GET /tickets/{enrollId}.html?key=...): the ticket drawn as a PNG, and the
     * saveImg(platform) script the app calls, which hands the PNG back through saveInApp.saveInPhoto.
     */
    static byte[] ticketPage(StubServer s, String name, String query) throws Exception {
        synchronized (s) {
            Map<String, String> q = new TreeMap<>();
            Req.parseUrlEncoded(query, q);
            Model.Enrollment e = null;
            for (Model.Enrollment x : s.enrollments) if ((x.enrollId + ".html").equals(name) && x.ticketKey.equals(q.get("key"))) e = x;
            if (e == null) return null;
            Model.Account u = s.accountById(e.userId);
            Model.School sc = s.school(u.areaId, e.schoolId);
            Model.Major m = s.major(u.areaId, e.majorId);
            if (!m.ticketPublished) return null;
            String[] lines = {"准考证", "姓名：" + u.profile.XM, "考生号：" + u.profile.KSH, "身份证号：" + u.profile.SFZH,
                    "院校：" + sc.schoolName, "专业：" + m.majorName, "考试时间：" + sc.examTime, "考点：" + sc.pointName};
            BufferedImage img = new BufferedImage(600, 420, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 600, 420);
            g.setColor(Color.BLACK);
            g.drawRect(10, 10, 579, 399);
            for (int i = 0; i < lines.length; i++) {
                g.setFont(new Font(Font.SANS_SERIF, i == 0 ? Font.BOLD : Font.PLAIN, i == 0 ? 32 : 20));
                g.drawString(lines[i], 40, 60 + i * 45);
            }
            g.dispose();
            String png = Base64.getEncoder().encodeToString(StubServer.png(img));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>准考证</title></head><body>");
            for (String l : lines) html.append("<p>").append(esc(l)).append("</p>");
            html.append("<img id=\"ticket\" src=\"data:image/png;base64,").append(png).append("\"/>")
                    .append("<script>function saveImg(p){try{window.saveInApp.saveInPhoto('").append(png)
                    .append("');}catch(e){window.saveInApp.saveInPhotoError();}}</script></body></html>");
            return html.toString().getBytes(StandardCharsets.UTF_8);
        }
    }
}
