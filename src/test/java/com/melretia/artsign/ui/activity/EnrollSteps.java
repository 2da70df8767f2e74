package com.melretia.artsign.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.transition.Transition;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.EnrollDialog;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/** Steps of the sign-up path that the enrollment, audit and order tests share. */
abstract class EnrollSteps extends AppTestSupport {

    @Before
    public void noOrders() {
        server.orders.clear();
        server.enrollments.clear();
    }

    /** The school page as a school cell opens it; its data loads once the enter transition ends. */
    static ActivityController<SchoolDetailActivity> school(String schoolId) {
        return school(SchoolDetailActivity.class, schoolId, R.id.llContainer);
    }

    static <T extends Activity> ActivityController<T> school(Class<T> screen, String schoolId, int content) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("SchoolId", schoolId).putExtra("urlPath", server.baseUrl() + "img/school.png");
        ActivityController<T> c = Robolectric.buildActivity(screen, it).setup();
        // The cell starts it with a shared-element transition, which Robolectric does not run: end it.
        Transition enter = c.get().getWindow().getSharedElementEnterTransition();
        List<Transition.TransitionListener> ends = ReflectionHelpers.getField(enter, "mListeners");
        for (Transition.TransitionListener end : new ArrayList<>(ends == null ? List.of() : ends)) {
            end.onTransitionEnd(enter);
        }
        waitFor(() -> c.get().findViewById(content).getVisibility() == View.VISIBLE);
        return c;
    }

    /** 报考专业 → the major's row → its page's button; back on the school page. */
    static void pickMajor(ActivityController<SchoolDetailActivity> c, int row) {
        pickMajor(c, R.id.btnProfession, row);
    }

    static void pickMajor(ActivityController<?> c, int profession, int row) {
        click(c.get(), profession);
        SelectProfessionActivity majors = follow(c.get(), SelectProfessionActivity.class);
        click(majors.findViewById(R.id.rv_list), row);
        click(follow(majors, MajorInfoActivity.class).findViewById(R.id.btn_next).findViewById(R.id.btn));
        c.pause().resume();
    }

    /** School, major, 立即报名, 提交: the payment screen of a new order. */
    static XkPayActivity toPayment(String schoolId, int row) {
        ActivityController<SchoolDetailActivity> c = school(schoolId);
        pickMajor(c, row);
        click(c.get(), R.id.enroll);
        XKEnrollInfoActivity info = follow(c.get(), XKEnrollInfoActivity.class);
        click(info, R.id.submit);
        return follow(info, XkPayActivity.class);
    }

    /** Alipay, agreement, pay; the billing stand-in leaves the order unpaid unless paid is set. */
    static void payByAlipay(Activity pay, int buttonId, boolean paid) {
        String orderNum = lastOrder();
        click(pay, R.id.pay_ali);
        click(pay, R.id.rl_agreement);
        View button = pay.findViewById(buttonId).findViewById(R.id.btn);
        if (!paid) {
            click(button);
            return;
        }
        // Paid after the pay request and before the app's order query: one main-looper task at a time.
        button.performClick();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (server.order(orderNum).payPlatForm == null && System.currentTimeMillis() < end) {
            if (main.isIdle()) LockSupport.parkNanos(5_000_000);
            else main.runOneTask();
        }
        server.markPaid(orderNum);
    }

    static String lastOrder() {
        return server.orders.get(server.orders.size() - 1).orderNum;
    }

    static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the right button of the dialog now showing; returns its text. */
    static String confirmDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EnrollDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        click(dialog.findViewById(R.id.tv_next));
        return shown;
    }
}
