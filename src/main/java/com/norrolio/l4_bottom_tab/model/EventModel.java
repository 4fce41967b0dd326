/*
 * Groups event payload classes as nested types of one interface, so each is implicitly public and
 * static and can be created without an outer instance. Most hold public fields set by their
 * constructor. AddToiletEvent and FollowUserEvent carry no data, so only their type tells
 * receivers what happened.
 */
package com.norrolio.l4_bottom_tab.model;

import com.baidu.mapapi.model.LatLng;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.google.gson.JsonObject;

public interface EventModel {

    class LoginEvent {
        public User mUser;

        public LoginEvent(User user) {
            mUser = user;
        }
    }

    class UserChangeEvent {
        public User user;

        public UserChangeEvent(User user) {
            this.user = user;
        }
    }

    class RegisterEvent {
        public String account;
        public String psw;

        public RegisterEvent(String account, String psw) {
            this.account = account;
            this.psw = psw;
        }
    }

    class AddCommentEvent {
        public int type;
        public String id;
        public JsonObject result;

        /**
         * The result is kept as a raw Gson JsonObject, so receivers read its members by name.
         */
        public AddCommentEvent(int type, String id, JsonObject result) {
            this.result = result;
            this.id = id;
            this.type = type;
        }
    }

    class ZanEvent {
        public int type;
        public int count;
        public String commentId;

        /**
         * The parameters come in the order type, commentId, count, which differs from the field
         * order, so callers must follow the parameter order.
         */
        public ZanEvent(int type, String commentId, int count) {
            this.count = count;
            this.type = type;
            this.commentId = commentId;
        }
    }

    class AddPosEvent {
        public String type;
        public LatLng latLng;

        public AddPosEvent(String type, LatLng latLng) {
            this.type = type;
            this.latLng = latLng;
        }
    }

    class AddToiletEvent {

    }

    class FollowUserEvent {
    }

    /**
     * This class has no constructor, so each field starts at its Java default (0, false or null)
     * until it is assigned directly.
     */
    class DownloadEvent {
        public String tag;
        public int progress;
        public long networkSpeed;
        public boolean complete;
        public Throwable exception;
    }

    class AddVoteEvent {
        public NearbyAct act;

        public AddVoteEvent(NearbyAct act) {
            this.act = act;
        }
    }

    class DelComEvent{
        public String typeId;
        public String type;

        public DelComEvent(String typeId, String type) {
            this.typeId = typeId;
            this.type = type;
        }
    }

    class DelSignEvent{
        public String signId;

        public DelSignEvent(String signId) {
            this.signId = signId;
        }
    }

}
