package com.lorralio.ane.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清理: deletes what is under the activity's cache directory and reports the bytes freed as a
 * "clean" status event, e.g. {"size":2048}.
 */
public class CleanCache implements FREFunction {
    private FREContext mContext;

    @Override
    public FREObject call(FREContext arg0, FREObject[] arg1) {
        mContext = arg0;
        JSONObject obj = new JSONObject();
        try {
            obj.put("size", deleteContents(mContext.getActivity().getCacheDir()));
            mContext.dispatchStatusEventAsync("clean", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes everything inside dir, keeping dir itself, and returns the bytes of the files deleted.
     */
    private long deleteContents(File dir) {
        long size = 0;
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                // Children go first, since File.delete fails on a non-empty directory; directories
                // themselves add nothing to the size.
                size += deleteContents(file);
                file.delete();
            } else {
                // Length is read before deleting and counted only on success, e.g. a.tmp 10 and
                // sub/b.tmp 5 give 15.
                long length = file.length();
                if (file.delete()) {
                    size += length;
                }
            }
        }
        return size;
    }
}
