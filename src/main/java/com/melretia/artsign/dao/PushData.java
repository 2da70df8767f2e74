/*
 * Shapes of push messages, told apart by their type field, which holds one of the TYPE values.
 */
package com.melretia.artsign.dao;

public class PushData {
    /**
     * The type field values, one for each inner class.
     */
    public static final String TYPE_SCORE = "Score", TYPE_CARD = "Final_ad_card", TYPE_EXAM = "Exam_prev", TYPE_SCHOOL = "New_school";
    public class Exam {
        public String examid;
        public String type;//Exam_prev
    }

    public class Card {
        public String examid;
        public String type;
    }

    public class Score {
        public String type;
        public String score_query_url;
        public String school_id;
        public boolean score_status;
    }

    public class School {//新增学校
        public String school_id;
        public String type;
    }
}
