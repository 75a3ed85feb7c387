/*
 * Computes an HMAC-SHA256 of a string under a string key, both encoded as UTF-8, and writes the
 * 32-byte result as 64 lowercase hex characters; checked crypto and encoding exceptions are
 * rethrown as SOPException.
 */
package com.rentelix.partners;

import com.rentelix.partners.exception.SOPException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Authentication
 * This class is to provide HMAC method.
 */
public final class Authentication {

  public static final int hmacFlag = 0;

  public static String hmacSha256Hex(String content, String secretKey) throws SOPException {
    try {
      Mac sha256Mac = Mac.getInstance("HmacSHA256");
      SecretKey key = new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA256");
      sha256Mac.init(key);
      byte[] bytes = sha256Mac.doFinal(content.getBytes("UTF-8"));
      return toHexString(bytes);
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException | InvalidKeyException e) {
      throw new SOPException(e, "Can't create HmaxSHA256");
    }

  }

  private final static char[] hexArray = "0123456789abcdef".toCharArray();

  public static String toHexString(byte[] bytes) {
    char[] hexChars = new char[bytes.length * 2];
    for ( int j = 0; j < bytes.length; j++ ) {
      // Masking with 0xFF maps the signed byte to 0..255, so a byte of -1 becomes 255 and is
      // written "ff", while 10 is written "0a".
      int v = bytes[j] & 0xFF;
      // The high nibble is written first and the low nibble second, two characters per byte.
      hexChars[j * 2] = hexArray[v >>> 4];
      hexChars[j * 2 + 1] = hexArray[v & 0x0F];
    }
    return new String(hexChars);
  }

}
