package com.melretia.artsign.ui.activity;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;

import org.robolectric.shadows.ShadowDialog;

/** Taps as a user gives them, shared by the exam tests. */
abstract class ExamTestSupport extends AppTestSupport {

    /** Taps row position (or its child view childId) once the list has it. */
    static void clickRow(RecyclerView list, int position, int childId) {
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Presses a button of the dialog on top. */
    static void dialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }
}
