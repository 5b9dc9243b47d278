/*
 * Holds the result of one scoring hand: its kind, display name, count, point value, a float
 * compensation multiplier and a fixed array of EFFECTMAX effects describing the score breakdown.
 * The POINT_ constants give each kind's base points, but neither constructor looks them up; the
 * caller passes point directly.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

public class WiningHandType {
    /**
     * Sizes the effect array; its slots start null and neither constructor fills them, so readers
     * must handle null entries.
     */
    public static final int EFFECTMAX=16;
    /** 役の種類 */
    public enum WiningHand {NON,KASU,TANZAKU,TANE,AKATAN,AOTAN,INOSHIKACHOU,SANKOU,AMESIKOU,SIKOU,GOKOU,
        TSUKIMIDEIPPAI,HANAMIDEIPPAI,TSUKIFUDA,PERFECTFREEZING,GENSOFUBI,OYAKEN,NEKOPANCHI}
    /** 各役の基礎点 */
    public static final int POINT_NON=0, POINT_KASU=100,
            POINT_TANZAKU=100, POINT_TANE=100, POINT_AKATAN=600, POINT_AOTAN=600,
            POINT_INOSHIKACHOU=500, POINT_SANKOU=600, POINT_AMESIKOU=800, POINT_SIKOU=1000,
            POINT_GOKOU=1500, POINT_TSUKIMIDEIPPAI=300, POINT_HANAMIDEIPPAI=300,
            POINT_TSUKIFUDA=30, POINT_PERFECTFREEZING=1500, POINT_GENSOFUBI=800,
            POINT_OYAKEN=600, POINT_NEKOPANCHI=80;

    public WiningHand winingHand=WiningHand.NON; // 役の種類
    public String winingHandName; // 役の名前
    public int count=0; // 役の数
    public int point=0; // 役の点数(補正後)
    public float compensation=1.0f; // 点数の補正値

    /** 点数の内訳の効果 */
    public Effect[] effect=new Effect[EFFECTMAX]; // すべての効果を内部に持つ
    /** コンストラクタ */
    public WiningHandType() {
        winingHand=WiningHand.NON;
        winingHandName="役なし";
        count=0;
        point=POINT_NON;
        compensation=1.0f;
    }
    /** コンストラクタ */
    public WiningHandType(WiningHand win, String winingHandName, int count, int point, float compensation) {
        winingHand=win;
        this.winingHandName=winingHandName;
        this.count=count;
        this.point=point;
        this.compensation=compensation;
    }
}
