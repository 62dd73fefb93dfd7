/*
 * Adds no members to VelvezaException; only its type distinguishes this failure.
 */
package com.velveza.aidata.plus.utilities.exception;

import com.velveza.exception.VelvezaException;

public final class CreateCacheException extends VelvezaException {
}
