/*
 * Empty serializable base type shared by the Rio response models.
 */
package com.selradex.rio.service.model;

import java.io.Serializable;

public class RioResponse implements Serializable {
}
