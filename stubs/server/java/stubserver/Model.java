// Stand-in for the app's server, which can't be had here: the data it keeps (seeded catalogue and live state).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain data classes. Catalogue classes are read from seed.json by Gson; where a class is sent to
 * the app as is, its field names are the JSON keys of the app's entry class.
 */
public final class Model {
    private Model() {
    }

    /** The seed file as a whole. */
    public static class Seed {
        public String wechatAppId;
        public String wechatMchId;
        public String wechatApiKey;
        public String alipayAppId;
        public String baiduClientId;
        public String baiduClientSecret;
        public Version version;
        public List<Area> areas = new ArrayList<>();
        public List<Menu> menus = new ArrayList<>();
        public List<Ad> ads = new ArrayList<>();
        public List<School> schools = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public JsonArray majorTypes = new JsonArray();
        public JsonArray sites = new JsonArray();
        public JsonArray printPoints = new JsonArray();
        public JsonArray provinces = new JsonArray();
        public Map<String, JsonArray> citys = new HashMap<>();
        public JsonArray nations = new JsonArray();
        public List<ExamRecord> examRecords = new ArrayList<>();
        public List<SeedAccount> accounts = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
    }

    public static class Version {
        public String version;
        public String downloadUrl;
        public int updateFlag;
        public String updateDesc;
    }

    /** One exam area; apiDomain and fsDomain are made from the server's own address. */
    public static class Area {
        public String areaId;
        public String areaName;
        public String describe;
        public String openState;
        public int loginType;
        public int screenShots;
        public int printType;
        public int showPrintButton;
        public int printPrice;
        public boolean needAudit;
        public int auditFee;
        public int unlockFee;
        public int cancelTimesLimit;
        public int orderTimeoutMinutes;
        public int needOrgInfo;
        public String passwordServicePhone;
        public List<String> servicePhones = new ArrayList<>();
        public String customerServiceDesc;
        public JsonArray css = new JsonArray();
        public JsonObject showSchoolSwitch;
        public String ticketsButtonText;
        public String enrollCountButtonText;
        public JsonObject monitorWechat;
    }

    public static class Menu {
        public int menuId;
        public String menuName;
        public int orderNo;
        public int parentId;
    }

    public static class Ad {
        public Integer adId;
        public String areaId;
        public int adType;
        public String adName;
        public String imageUrl;
        public String adLink;
        public Integer advertType;
        public int position;
    }

    public static class School {
        public String areaId;
        public int schoolId;
        public String schoolName;
        public String picUrl;
        public String linkUrl;
        public String province;
        public String city;
        public int pointId;
        public String pointName;
        public String examTime;
        public String enrollDateStart;
        public String enrollDateEnd;
        public String examDateStart;
        public String examDateEnd;
        public String auditEndTime;
        public String enrollProvinces;
        public String zsjzUrl;
        public boolean needAudit;
        public List<String> picUrlList = new ArrayList<>();
        public List<Major> majors = new ArrayList<>();
    }

    public static class Major {
        public int majorId;
        public String majorName;
        public int majorType;
        public String majorDesc;
        public String enrollNotice;
        public int enrollMoney;
        public int chooseType;
        public int examWay;
        public int reqSex;
        public int enrollType;
        public boolean ticketPublished;
        public String examCategory;
        public List<Limit> limits = new ArrayList<>();
        public JsonArray majorItemList = new JsonArray();
        public List<Will> majorWillList = new ArrayList<>();
        public List<Integer> extraProducts = new ArrayList<>();
        public OnlineExam exam;
        public List<ExamDate> examDates = new ArrayList<>();
    }

    /** A condition on the profile: the profile's field must hold one of values. */
    public static class Limit {
        public String limitName;
        public List<String> limitReq = new ArrayList<>();
        public String field;
        public List<String> values = new ArrayList<>();
    }

    public static class Will {
        public int majorWillId;
        public String majorWillName;
    }

    /** Online (video) exam of a major, area zero. */
    public static class OnlineExam {
        public String examTime;
        public String examTimeStart;
        public String examTimeEnd;
        public int examSystemType;
        public String otherExamSystemMessage;
        public int examChooseWay;
        public int needUploadStatus;
        public String healthCheckTitle;
        public String healthCheckExplain;
        public String studentNotice;
        public int needVerify;
        public List<ExamItem> items = new ArrayList<>();
    }

    public static class ExamItem {
        public int majorItmeId;
        public String majorItemName;
        public String namePrefix;
        public int topicId;
        public String examTopic;
        public String examTime;
        public String itemDesc;
        public int shootTime;
        public String shootRequire;
        public int maxExamTimes;
        public Integer majorWillId;
    }

    public static class ExamDate {
        public Integer examId;
        public String examDay;
        public String week;
        public String examBatch;
        public List<ExamTime> times = new ArrayList<>();
    }

    public static class ExamTime {
        public int examId;
        public String examTime;
        public int reqSex;
        public int maxNum;
    }

    /** Sent as is in getExtraProduct. */
    public static class Product {
        public int productId;
        public String productName;
        public int productPrice;
        public String productSummary;
        public String productDetail;
        public String notPayNotice;
        public String pastPeriod;
        public int buyRangeRule;
        public int buyCountRule;
        public int needLicense;
        public String license;
        public String productProvider;
    }

    /** A student known to the exam authority of an area (bindable by KSH + SFZH). */
    public static class ExamRecord {
        public String areaId;
        public String phone;
        public Profile info;
    }

    public static class SeedAccount {
        public String areaId;
        public String phone;
        public String idNumber;
        public String password;
        public boolean initialPassword;
        public String email;
        public String answerOne;
        public String answerTwo;
        public String bindKsh;
        public String emergentPhone;
    }

    public static class Message {
        public int msg_id;
        public String areaId;
        public int schoolId;
        public int roleType;
        public String title;
        public String content;
        public String uptime;
        public String image_url;
        /** null: for every user of the area; else the account's phone. */
        public String toPhone;
    }

    /** The student profile: exactly the fields (JSON keys) of the app's MineInfoEntry. */
    public static class Profile {
        public String BMXH;
        public String BMXXDM;
        public String BMXXMC;
        public String KSH;
        public int KSKL;
        public int KSLX;
        public String SFZH;
        public String TX;
        public String TXM;
        public Integer WDZK;
        public int XBDM;
        public String XM;
        public String YSTKKM;
        public String YSTKKM_STR;
        public Integer YYZK;
        public Integer ZXZL;
        public String auditComments;
        public int auditStatus;
        public String emergentPhone;
        public String holdIdCardUrl;
        public String idCardFaceUrl;
        public long intime;
        public int isInit;
        public String phone;
        public String province;
        public String provinceName;
        public String qq;
        public String region;
        public String regionName;
        public String selfPhone;
        public int status;
        public String token;
        public String unionCertificateUrl;
        public long uptime;
        public int userId;
    }

    /** A user account of one area, with its live state. */
    public static class Account {
        public int userId;
        public String areaId;
        public String phone;
        public String idNumber;
        public String password;
        /** Area two: created by the authority with an initial password that must be replaced. */
        public boolean initialPassword;
        public String email;
        public String answerOne;
        public String answerTwo;
        public Profile profile;
        public String token;
        public boolean captchaNeeded;
        public boolean frozen;
        public String emergentType;
        public String lat;
        public String lgt;
        public long passwordCheckedAt;
        public long resetAllowedUntil;
        public String cancelDay;
        public int cancelsToday;
        public String lockedDay;
        public final Map<String, String> uploads = new LinkedHashMap<>();
        public final List<String> simulateLogs = new ArrayList<>();
        public final Map<Integer, Integer> schoolAudits = new HashMap<>();
        public final Map<Integer, List<String>> healthImages = new HashMap<>();
    }

    public static class Order {
        public int orderId;
        public String orderNum;
        public int userId;
        public String areaId;
        /** 1 enroll, 3 unlock, 4 print, 8 audit (the app's itemType of the first item). */
        public int kind;
        /** 0 unpaid, 1 paid, 2 pay failed, 3 cancelled by the user, 4 timed out. */
        public int orderStatus;
        public int amount;
        public String subject;
        public long createdAt;
        public long expireAt;
        public long completedAt;
        public Integer payPlatForm;
        public boolean deleted;
        public int majorId;
        public String majorWills;
        public Integer examId;
        /** Audit target: a school id, or 0 for the profile audit. */
        public int auditSchoolId;
        public List<Integer> enrollIds = new ArrayList<>();
        public List<OrderItem> items = new ArrayList<>();
    }

    public static class OrderItem {
        public int orderItemId;
        public int itemType;
        public String itemTitle;
        public int itemPrice;
        public String itemSummary;
        public int itemCount;
        public int itemAmount;
        public int productId;
    }

    /** A paid enrollment: the source of tickets and online exams. */
    public static class Enrollment {
        public int enrollId;
        public int userId;
        public int schoolId;
        public int majorId;
        public String orderNum;
        public String majorWills;
        public String ticketKey;
        public Integer printDealId;
        public String txmCode;
        public int printTimes;
    }

    public static class ItemState {
        public int remainTimes;
        /** 0 not started, 2 started, 1 finished. */
        public int examStatus;
        public String deviceId;
    }

    public static class Video {
        public String videoId;
        public String uploadAuth;
        public int userId;
        public int itemId;
        public String file;
        public boolean uploaded;
    }
}
