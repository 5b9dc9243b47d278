package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

import jp.gr.java_conf.poponta009.framework.Pixmap;

/**
 * アイテムデータ
 *
 */
public class AttributeItem {

	/** アイテム名 */
	public String itemName;
	/** アイテム番号 */
	public int itemNo;
	/** 価格 */
	public int itemPrice;
	/** アイテム画像 */
	public Pixmap itemImage;
	/** 攻撃フラグ */
	public boolean attakFlag;
	/** アイテムの発動タイミング */
	public int attackType;
	/** 攻撃力 */
	public int attakPoint;
	/** 防御フラグ */
	public boolean defenceFlag;
	/** アイテムの発動タイミング */
	public int defenceType;
	/** 防御力 */
	public int defencePoint;
	/** 回復フラグ */
	public boolean recoverFlag;
	/** アイテムの発動タイミング */
	public int recoverType;
	/** 回復量 */
	public int recoverPoint;
	/** フィールドフラグ */
	public boolean fieldFlag;
	/** アイテムの発動タイミング */
	public int fieldType;
	/** アイテムのポイント */
	public int fieldPoint;
	/** ステータスフラグ */
	public boolean statusFlag;
	/** アイテムの発動タイミング */
	public int statusType;
	/** ステータス変化量 */
	public int statusPoint;
	/** 説明1 */
	public String explanation1;
	/** 説明2 */
	public String explanation2;
	/** 説明3 */
	public String explanation3;
	/** 説明4 */
	public String explanation4;

	/**
	 * AttributeItemクラスのコンストラクタ
	 * @param itemName アイテム名
	 * @param itemNo アイテム番号
	 * @param itemPrice 価格
	 * @param itemImage アイテム画像
	 * @param attakFlag 攻撃フラグ
	 * @param attackType アイテムの発動タイミング
	 * @param attakPoint 攻撃力
	 * @param defenceFlag 防御フラグ
	 * @param defenceType アイテムの発動タイミング
	 * @param defencePoint 防御力
	 * @param recoverFlag 回復フラグ
	 * @param recoverType アイテムの発動タイミング
	 * @param recoverPoint 回復量
	 * @param fieldFlag フィールドフラグ
	 * @param fieldType アイテムの発動タイミング
	 * @param fieldPoint アイテムのポイント
	 * @param statusFlag ステータスフラグ
	 * @param statusType アイテムの発動タイミング
	 * @param statusPoint ステータス異常変化量
	 * @param explanation1 説明1
	 * @param explanation2 説明2
	 * @param explanation3 説明3
	 * @param explanation4 説明4
	 */
	public AttributeItem(String itemName, int itemNo, int itemPrice, Pixmap itemImage,
			boolean attakFlag, int attackType, int attakPoint,
			boolean defenceFlag, int defenceType, int defencePoint,
			boolean recoverFlag, int recoverType, int recoverPoint,
			boolean fieldFlag, int fieldType, int fieldPoint,
			boolean statusFlag, int statusType, int statusPoint,
			String explanation1, String explanation2, String explanation3, String explanation4){
		// Values are stored as passed, with no checks. The five effect groups each take a flag, a
		// timing type and an amount, in that order. AndroidItem builds items by position, and the
		// parameters are all booleans, ints or Strings. Because of that, swapping two of the same
		// type still compiles and quietly changes an item's behaviour. Keep this parameter order,
		// the field order and every caller in step.
		this.itemName = itemName;
		this.itemNo = itemNo;
		this.itemPrice = itemPrice;
		this.itemImage = itemImage;
		this.attakFlag = attakFlag;
		this.attackType = attackType;
		this.attakPoint = attakPoint;
		this.defenceFlag = defenceFlag;
		this.defenceType = defenceType;
		this.defencePoint = defencePoint;
		this.recoverFlag = recoverFlag;
		this.recoverType = recoverType;
		this.recoverPoint = recoverPoint;
		this.fieldFlag = fieldFlag;
		this.fieldType = fieldType;
		this.fieldPoint = fieldPoint;
		this.statusFlag = statusFlag;
		this.statusType = statusType;
		this.statusPoint = statusPoint;
		this.explanation1 = explanation1;
		this.explanation2 = explanation2;
		this.explanation3 = explanation3;
		this.explanation4 = explanation4;
	}
}
