/*
 * Lists the three encryption algorithms that a value of this type can name.
 */
package com.talrinor.wyunc.enums;

public enum EncryptionType {
	DES,DES3,RSA
}
