/*
 * Describes one score modifier: whether it applies, its amount, the symbol to show and a comment
 * text. Opponent screens build one such as (true, "×", 5, spell name), and the no-argument form
 * gives an inactive zero modifier with empty strings.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

/**
 * 補正値
 *
 */

public class Effect {
    //変更が適用されるか
    boolean active = false;
    //変更量
    float compensation = 0;
    //記号
    public String ex;
    //コメント
    public String comment;

    public Effect() {
        active = false;
        ex = "";
        compensation = 0;
        comment = "";
    }

    public Effect(boolean active, String ex, float x, String comment) {
        this.active = active;
        this.ex = ex;
        this.compensation = x;
        this.comment = comment;
    }

}
