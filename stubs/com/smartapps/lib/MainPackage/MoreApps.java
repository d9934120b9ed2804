// Stand-in for the smartapps cross-promotion service: the "more apps" list; nothing is ever fetched, so it is empty.
package com.smartapps.lib.MainPackage;

import android.content.Context;

import com.smartapps.lib.models.Application;

import java.util.ArrayList;
import java.util.List;

public final class MoreApps {
    public static List<Application> getApplications(Context context) {
        return new ArrayList<>();
    }
}
