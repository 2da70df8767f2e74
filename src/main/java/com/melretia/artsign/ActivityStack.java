/*
 * Keeps a process-wide singleton record of open BaseActivity instances so screens can be finished
 * from elsewhere. pushActivity adds one, removeActivity drops and finishes one, and
 * removeActivityOfClass finds the first of a class and passes it to removeActivity. The stack is a
 * static field created on the first push, and the remove methods read it directly, so they rely on
 * at least one earlier push.
 */
package com.melretia.artsign;

import android.app.Activity;

import com.melretia.artsign.ui.BaseActivity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;
    
    private static Stack<BaseActivity> activityStack;
    
    private ActivityStack() {}

    public static ActivityStack getInstance() {
        
        // Created on the first call; every later call returns the same object.
        if(instance == null) {
        
            instance = new ActivityStack();
        }
        
        return instance;
    }
    
    public void pushActivity(BaseActivity activity) {

        if(activityStack == null){

            activityStack = new Stack<BaseActivity>();
        }
        
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {

        if(activity != null) {
            // Removal matches by equals, and finish runs even when the activity was never pushed.
            activityStack.remove(activity);            
            activity.finish();
        }
    }

    public void removeActivityOfClass( Class<?> cls){

        BaseActivity aim=null;
        Iterator<BaseActivity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            BaseActivity activity = iterator.next();
            // Exact class match only: an instance of a subclass of cls is not picked.
            if(activity.getClass().equals(cls))
            {
                aim=activity;
                break;
            }
        }
        // When nothing matched, aim is still null and removeActivity does nothing.
        removeActivity(aim);
    }
}
