/*
 * Passes the list of picture paths straight to the upload helper and returns its observable of
 * string pairs, adding no handling of its own.
 */
package com.norrolio.l4_bottom_tab.mvp.model;

import android.support.v4.util.Pair;

import com.norrolio.l4_bottom_tab.mvp.contract.ScenicSignInContract;
import com.norrolio.l4_bottom_tab.util.UploadUtil;

import io.reactivex.Observable;

import java.util.List;

public class ScenicSignInModelImpl implements ScenicSignInContract.Model{
    @Override
    public Observable<Pair<String, String>> uploadPictures(List<String> pics) {
        return UploadUtil.uploadPictures(pics);
    }
}
