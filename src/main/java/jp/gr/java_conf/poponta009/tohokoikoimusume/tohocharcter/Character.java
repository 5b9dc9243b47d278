/*
 * Holds one character's display names, spell texts and life, and keeps life between 0 and lifeMax
 * as damage or healing is applied. Every field is public and set once by the constructor, so
 * callers read and write them directly.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

/**
 * キャラクターデータ
 *
 */

public class Character {
    //キャラクター名
    public String name;
    //最大ライフ
    public int lifeMax = 0;
    //現在のライフ
    public int life = 0;
    //ランク
    public String lank;
    //ふたつ名
    public String futatsu;
    //最大経験値
    public int maxExp = 0;
    public boolean hide = false;
    //ステータス名
    public String statusName;
    //スペル名
    public String spell;
    //スペル説明
    public String spellExplain1;
    //スペル説明
    public String spellExplain2;
    //スペル説明
    public String spellExplain3;

    public Character(String name, String statusName, String spell, int lifeMax, int life
            , String lank, String futatsu, int maxExp, boolean hide, String spellExplain1
            , String spellExplain2, String spellExplain3) {
        this.name = name;
        this.statusName = statusName;
        this.spell = spell;
        this.lifeMax = lifeMax;
        this.life = life;
        this.lank = lank;
        this.futatsu = futatsu;
        this.maxExp = maxExp;
        this.hide = hide;
        this.spellExplain1 = spellExplain1;
        this.spellExplain2 = spellExplain2;
        this.spellExplain3 = spellExplain3;
    }

    /**
     * A negative x heals, and the result is clamped into [0, lifeMax]. For example, life 30,
     * lifeMax 100 and x = -80 gives 110, which is clamped to 100; x = 50 gives -20, which is
     * clamped to 0.
     */
    public void subtraction(int x) {
        life -= x;
        if (life >= lifeMax) life = lifeMax;
        if (life < 0) life = 0;
    }

    /**
     * Since subtraction never leaves life below 0, this is in practice true only at exactly 0.
     */
    public boolean isDeath() {
        return life <= 0;
    }
}
