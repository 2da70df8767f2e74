/*
 * Carries the ids and choices of one exam selection, together with a list of name/value ExtraProp
 * pairs. Every field is a wrapper or a String, so any of them can be left unset as null. Nothing
 * is validated, and each getter returns exactly what its setter stored.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class DkJsonEntry {

    /**
     * The ids are Long rather than long, so an id that was never set stays null instead of reading
     * 0.
     */
    private Long examId;
    private Long majorId;
    private Long extraMajorId;
    private Long danceGenreId;
    private Long instrumentId;
    /**
     * pianoNeed is an Integer, not a boolean; the values it may hold are not fixed here. It reads
     * null until set.
     */
    private Integer pianoNeed;
    private String song;
    private List<ExtraProp> extraProps;

    public Long getDanceGenreId() {
        return danceGenreId;
    }

    public Long getExamId() {
        return examId;
    }

    public Long getExtraMajorId() {
        return extraMajorId;
    }

    public List<ExtraProp> getExtraProps() {
        return extraProps;
    }

    public Long getInstrumentId() {
        return instrumentId;
    }

    public Long getMajorId() {
        return majorId;
    }

    public Integer getPianoNeed() {
        return pianoNeed;
    }

    public String getSong() {
        return song;
    }

    public void setDanceGenreId(Long danceGenreId) {
        this.danceGenreId = danceGenreId;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public void setExtraMajorId(Long extraMajorId) {
        this.extraMajorId = extraMajorId;
    }

    public void setExtraProps(List<ExtraProp> extraProps) {
        this.extraProps = extraProps;
    }

    public void setInstrumentId(Long instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setMajorId(Long majorId) {
        this.majorId = majorId;
    }

    public void setPianoNeed(Integer pianoNeed) {
        this.pianoNeed = pianoNeed;
    }

    public void setSong(String song) {
        this.song = song;
    }

    /**
     * ExtraProp keeps a free-form name string and value string. Duplicate names in the list are
     * neither merged nor rejected.
     */
    public static class ExtraProp {

        private String propName;
        private String propValue;

        public String getPropName() {
            return propName;
        }

        public String getPropValue() {
            return propValue;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public void setPropValue(String propValue) {
            this.propValue = propValue;
        }
    }
}
