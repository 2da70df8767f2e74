/*
 * Outcome of a database write: affected rows, inserted id, server status and warnings.
 */
package com.melretia.artsign.dao;

public class RegisterResult {

    public ResultBean result;

    public static class ResultBean {

        public int affected_rows;
        public int insert_id;
        public int server_status;
        public int warning_count;
    }
}
