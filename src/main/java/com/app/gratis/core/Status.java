/*
 * Three outcome states for an operation: success, error, or still loading.
 */
package com.app.gratis.core;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
