/*
 * Holds a stage's unlock conditions: a rank flag with the required rank string r, and a card flag
 * with a card count.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

public class StageInformation {
	//ランク制限があれば1
	public boolean rankF = false;
	//カード制限が無ければ0
	public boolean cardF = false;
	public int card = 0;
	//ステージ開放に必要なランク
	public String r;

	public StageInformation(boolean r, String s, boolean c, int k){
		rankF = r;
		this.r = s;
		cardF = c;
		card = k;
	}

}
