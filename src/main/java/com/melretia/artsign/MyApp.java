/*
 * Application subclass that sets up process-wide services in onCreate: a crash guard, push
 * messaging with a notification channel, the greenDAO database, the OkGo HTTP client and the
 * Alibaba real-identity SDK. It exposes itself through static getters and hands out DAOs from one
 * shared DaoSession. getResources resets the configuration to defaults on every call.
 */
package com.melretia.artsign;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;

import androidx.multidex.MultiDexApplication;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.biometrics.transition.TransitionMode;
import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.melretia.artsign.crash.CrashCallback;
import com.melretia.artsign.crash.CrashGuard;
import com.melretia.artsign.entry.db.DaoMaster;
import com.melretia.artsign.entry.db.DaoSession;
import com.melretia.artsign.entry.db.DbMineMenuDao;
import com.melretia.artsign.entry.db.DbSchoolNameDao;
import com.melretia.artsign.entry.db.DbSearchRecordDao;
import com.melretia.artsign.ui.service.PushReceiver;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApp extends MultiDexApplication {

    /**
     * Set in onCreate after initCrashHandler and initPush; getInstance and getContext return null
     * before that.
     */
    private static MyApp instance;

    private DaoMaster.DevOpenHelper dbHelper;
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    /**
     * Shared by all DAO getters; null until initDatabase runs.
     */
    private DaoSession daoSession;


    private ALBiometricsConfig createBiometricsConfig() {
        ALBiometricsConfig.Builder configBuilder = new ALBiometricsConfig.Builder();
// 是否需要开启音效
        configBuilder.setNeedSound(true);
// 认证界面跳转模式
        configBuilder.transitionMode = TransitionMode.NULL;
        ALBiometricsConfig mBiometricsConfig = configBuilder.build();
        return mBiometricsConfig;
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

            CharSequence name = "考试信息";
            String description = "及时获取考试信息";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notifications posted on API 26+ must name channel id "1" to use this channel.
            NotificationChannel channel = new NotificationChannel("1", name, importance);
            channel.setDescription(description);

            channel.enableLights(true);
            channel.setLightColor(Color. GREEN);

            channel.enableVibration(true);
            // Alternating off/on durations in milliseconds, starting with a 100 ms wait.
            channel.setVibrationPattern(new long[] {100, 200, 300, 400, 500,400, 300, 200, 400});


            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    private void initPush(Context contextParam) {

        createNotificationChannel();
        //初始化推送服务
        PushServiceFactory.init(contextParam);
        //获取消息推送代理示例
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        //设置处理推送消息的服务
        pushService.setPushIntentService(PushReceiver.class);

        //注册推送服务
        pushService.register(contextParam, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }


    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.WARNING);                               //log颜色级别，决定了log在控制台显示的颜色
        // At BODY level, full request and response bodies are logged for every call.
        builder.addInterceptor(loggingInterceptor);
        //连接超时时间设置
        builder.connectTimeout(10, TimeUnit.SECONDS);
        //https 使用系统默认的证书与主机名校验

        //全局请求头
        HttpHeaders headers = new HttpHeaders();
        headers.put("Device-type", "android");
        // Sent on every request; Version is a fixed string here.
        headers.put("Version", "4.1.3");
        OkGo.getInstance().init(this)
                .addCommonHeaders(headers)
                .setOkHttpClient(builder.build())
                //全局的缓存模式
                .setCacheMode(CacheMode.NO_CACHE)
                //设置全局超时重试次数
                .setRetryCount(1);
    }

    private void initCrashHandler() {
        // Read before CrashGuard.install, so onBlackScreen calls the handler that was in place at
        // this point.
        final Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
        CrashGuard.install(new CrashCallback() {
            @Override
            protected void onIntercept() {
                return;
            }

            @Override
            protected void onUncaughtException(Thread t, Throwable e) {
                return;
            }

            @Override
            protected void onCaughtException(Throwable e) {
                // Caught exceptions are only printed.
                e.printStackTrace();
            }

            @Override
            protected void onBlackScreen(Throwable e) {
                // 可能出现黑屏时交给默认的异常处理器
                ueh.uncaughtException(Looper.getMainLooper().getThread(), new RuntimeException("black screen"));
            }
        });
    }

    private void initDatabase() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises;
        // getWritableDatabase opens art.db on the calling thread, here the main thread.
        dbHelper = new DaoMaster.DevOpenHelper(this, "art.db", null);
        database = dbHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public DbSchoolNameDao getSchoolNameDao() {
        return daoSession.getDbSchoolNameDao();
    }


    public DbMineMenuDao getMineMenuDao() {
        return daoSession.getDbMineMenuDao();
    }

    public DbSearchRecordDao getSearchRecordDao()
    {
        return daoSession.getDbSearchRecordDao();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        // setToDefaults gives fontScale 1.0, so system font size settings do not reach resources
        // read through the application.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initCrashHandler();
        initPush(getApplicationContext());
        // Set only after initPush, so code reached from the two calls above sees getInstance
        // return null.
        instance = this;
        // Must run before any DAO getter, or daoSession is null.
        initDatabase();
        initOkGo();

        ALBiometricsConfig biometricsConfig = createBiometricsConfig();
        CloudRealIdentityTrigger.initialize(this, true, biometricsConfig);
    }

}
