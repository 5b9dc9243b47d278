package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

/**
 * カード属性クラス
 *
 */
public class AttributeCard{
	/** カードタイプ */
	public AndroidCard.CardType cardType;
	/** 画像ID */
	public int imageId;
	/** 得点 */
	public AndroidCard.CardFormat point;
	/** 札 */
	public int fuda = 0;
	/** カードの読み */
	public String yomi;

	/**
	 * AttributeCardクラスのコンストラクタ
	 * @param cardType カードタイプ
	 * @param imageId 画像ID
	 * @param point 得点
	 * @param fuda 札
	 * @param yomi カードの読み
	 */
	public AttributeCard(AndroidCard.CardType cardType, int imageId, AndroidCard.CardFormat point, int fuda, String yomi){
		// The fuda = 0 field initializer is always overwritten here by the argument. All five
		// values are stored exactly as passed, with no checks.
		this.cardType = cardType;
		this.imageId = imageId;
		this.point = point;
		this.fuda = fuda;
		this.yomi = yomi;
	}
}
