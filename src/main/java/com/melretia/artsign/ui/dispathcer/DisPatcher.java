/*
 * Routes push messages to web pages in two steps. dispense packs a PushMsg's type and content into
 * a Bundle and brings MainActivity forward with it. startMsgActivity, given that activity, reads
 * the Bundle back and opens WebViewActivity at a URL built from the content. The type picks the
 * PushData class that Gson parses the JSON content into and the page path the id is appended to.
 * Both methods rely on the TYPE, DATA and "bundle" keys, so they must stay in step.
 */
package com.melretia.artsign.ui.dispathcer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.dao.PushData;
import com.melretia.artsign.webview.WebViewActivity;

public class DisPatcher {
    public static final String TYPE="type";
    public static final String DATA="DATA";

    /**
     * Type codes carried in PushMsg.type; any other value matches no case in startMsgActivity.
     */
    public static final int TYPE_CARD = 300;
    public static final int TYPE_SCHOOL = 400;
    public static final int TYPE_EXAM_PRE = 500;
    public static final int TYPE_SCORE = 600;


    public static final String CARD_URL="artsign/perm_card.html?examid=";
    public static final String SCHOOL_URL="artsign/univDetails.html?schoolid=";
    public static final String SCORES_URL="artsign/score_info.html?schoolid=";

    public static void dispense(Context context, PushMsg msg){
        Bundle bundle=new Bundle();
        bundle.putInt(TYPE,msg.type);
        bundle.putString(DATA,msg.content);
        Intent intent=new Intent(context,MainActivity.class);
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP brings an
        // existing MainActivity to the top instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);

    }


    public static void startMsgActivity(Activity context){
        Bundle bundle=context.getIntent().getBundleExtra("bundle");
        // An intent lacking the bundle or either key, such as a normal launch, opens nothing.
        if (bundle!=null&&bundle.containsKey(TYPE)&&bundle.containsKey(DATA)){
            int type =bundle.getInt(TYPE);
            String push_data=bundle.getString(DATA);
            Intent intent=new Intent(context,WebViewActivity.class);
            String temp=null;
            switch (type){
                case TYPE_CARD:
                    PushData.Card card=new Gson().fromJson(push_data, PushData.Card.class);
                    temp="https://api.app-host.example/"+CARD_URL+card.examid;
                    break;
                case TYPE_SCHOOL:
                    PushData.School school=new Gson().fromJson(push_data, PushData.School.class);
                    temp="https://api.app-host.example/"+SCHOOL_URL+school.school_id;
                    break;
                case TYPE_SCORE:
                    PushData.Score score=new Gson().fromJson(push_data, PushData.Score.class);
                    // A true score_status opens the in-app score page for school_id; otherwise the
                    // push's own score_query_url is used unchanged.
                    if (score.score_status) {
                        temp="https://api.app-host.example/"+SCORES_URL+score.school_id;
                    }else{
                        temp=score.score_query_url;
                    }
                    break;
                case TYPE_EXAM_PRE:
                    PushData.Exam exam=new Gson().fromJson(push_data, PushData.Exam.class);
                    // Exam reminders reuse the card page path, keyed by examid.
                    temp="https://api.app-host.example/"+CARD_URL+exam.examid;
                    break;
            }
            // For a type with no matching case, temp stays null and WebViewActivity still starts,
            // with a null url extra.
            intent.putExtra("url",temp);
            context.startActivity(intent);
        }
    }
}
