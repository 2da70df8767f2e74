package com.melretia.artsign.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The older version's SMS request sign: MD5 of phone, template and time in key order, then the salt. */
public class SignUtilsTest {

    @Test
    public void smsSignCoversPhoneTemplateAndTime() {
        assertEquals("fe424da13413b8b37bbb3e666d482300", SignUtils.getSign("13800000000", "1700000000000", 1));
    }
}
