// Stand-in for LikeButton (com.like.OnLikeListener): told when a LikeButton is turned on or off.
package com.like;

/**
 * 点赞状态监听
 */
public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
