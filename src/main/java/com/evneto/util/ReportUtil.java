/*
 * Opens GroupReporSelectActivity and passes constant literal strings as the groupId and name
 * extras, not values from the caller.
 */
package com.evneto.util;

import android.content.Context;
import android.content.Intent;

import com.evneto.socialcontact.view.chatview.GroupReporSelectActivity;

public class ReportUtil {
    public static void startReport(Context context){
        Intent intent = new Intent(context, GroupReporSelectActivity.class);
        intent.putExtra("groupId", "asdfadfs");
        intent.putExtra("name", "asdfadf");
        context.startActivity(intent);
    }
}
