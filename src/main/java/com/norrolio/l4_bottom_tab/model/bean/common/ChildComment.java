package com.norrolio.l4_bottom_tab.model.bean.common;

/**
 * 评论下的回复 (景区/厕所/签到) 的共同父类, 作为 MultiType 的注册类型;
 * 具体字段在各子类中.
 */
public abstract class ChildComment {
}
