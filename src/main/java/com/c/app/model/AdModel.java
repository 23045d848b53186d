/*
 * Five ad presentation models; their ordinal values follow declaration order.
 */
package com.c.app.model;

public enum AdModel {
    AD_MODEL_LARGE,
    AD_MODEL_BIG,
    AD_MODEL_LIGHT_BIG,
    AD_MODEL_LIGHT_MIDDLE,
    AD_MODEL_MIDDLE,
}
