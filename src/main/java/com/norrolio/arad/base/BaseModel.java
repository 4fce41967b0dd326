package com.norrolio.arad.base;

/**
 * MVP 中 Model 的标记接口。
 */
public interface BaseModel {
}
