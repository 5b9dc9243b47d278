/*
 * Holds a mutable integer 2D point and static geometry over point lists used as polylines and
 * polygons. Several helpers write into the caller's lists: PolygonCloses (also run by
 * PolygonPosition) and Area append a closing point, isAdd appends samples, and isPolygon and
 * isClosedPolygon fill a second output list. Cross classifies two segments by a return code and
 * writes contact points into its last two arguments, and isPolygon builds on it to find
 * self-crossings. The winding test isPointInPolygon underlies the polygon containment and crossing
 * checks.
 */
package jp.gr.java_conf.poponta009.framework;

import java.util.List;

/**
 * 2次元座標 (int単精度)
 */
public class LPointXY implements Definition{

	/** X座標 */
	public int x;

	/** Y座標 */
	public int y;

	/**
	 * コンストラクタ
	 */
	public LPointXY(){
		x = 0;
		y = 0;
	}

	/**
	 * コンストラクタ
	 */
	public LPointXY(int x, int y){
		this.x = x;
		this.y = y;
	}


	/**
	 * コピーコンストラクタ
	 */
	public LPointXY(LPointXY obj) {
		x = obj.x;
		y = obj.y;
	}

	/**
	 * 四捨五入 (float to int)
	 *
	 * @return 四捨五入後のint値を返す
	 */
	public static int Round45(float f){

	    // Both branches compute floor(f + 0.5), because the int cast truncates like floor only for
	    // non-negatives: -2.7 gives floor(-2.2) = -3, where a cast would give -2. Halves round
	    // upward, 2.5 to 3 and -2.5 to -2.
	    double d = f;

		return (int)(d < 0 ? Math.floor(d + 0.5) : d + 0.5);
	}

	/**
	 * 2点間の距離 (整数, を高速化)
	 */
	public static float Length(LPointXY a, LPointXY b){

	    float ans = 0.0f;

		// Axis-aligned pairs skip sqrt and get an exact distance, e.g. (1,2) and (1,7) give 5.
		if (a.x == b.x && a.y == b.y){
            ans = 0.0f;
            
		} else if (a.x == b.x){
            ans = Math.abs(a.y - b.y);

		} else if (a.y == b.y){
            ans = Math.abs(a.x - b.x);

		} else {

            ans = (float)Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y)); 
			
		}
		
		return ans;
	}

	/**
	 * 折れ線の全長
	 */
	public static float Length(List<LPointXY> Polygon){

		int polysize = Polygon.size();
		float ans = 0.0f;
		
		if (polysize < 2) return 0.0f;
		
		for (int ip = 0; ip < polysize - 1; ip++){
			ans += Length(Polygon.get(ip), Polygon.get(ip + 1));
		}
		return ans;
	}

    /**
     * 多角形の周上で、始点から指定の長さだけ進んだ位置の座標を返す
     */
    public static LPointXY PolygonPosition(List<LPointXY> Polygon, float Length){

		// 負の長さの場合は原点を返す
		if (Length < 0) return new LPointXY(); 


		// 多角形の閉包
		PolygonCloses(Polygon);
		
		// PolygonCloses has already appended a copy of the first point to the caller's list if it
		// was open, so the walk below covers the closing edge.
		int polysize = Polygon.size();
		if (polysize < 1) return new LPointXY();

		float sumLength = Length(Polygon);
		// ポリゴンに長さがない場合の返値
		if (sumLength < 1e-7) return new LPointXY(Polygon.get(0));  

		// ポリゴンの長さ分複数あった後の長さ
		float aftLength = Length % sumLength;

		// サーフェスの長さ
		float suruLength = 0.0f;
		// Sums segments until the total reaches the wrapped target, then steps back from that
		// segment's end b by the overshoot: for the square (0,0),(10,0),(10,10),(0,10) and Length
		// 15, the total hits 20 on the second edge, rate is 5/10, giving (10,5). A Length equal to
		// the perimeter wraps to 0 and gives the first point.
		float nowLength = 0.0f;
		for (int ip = 0; ip < polysize - 1; ip++){
			// 注目ポイント
			LPointXY a = Polygon.get(ip);
			LPointXY b = Polygon.get(ip + 1);

			// サーフェスの長さ
			nowLength = Length(a, b);
			suruLength += nowLength;

			if (suruLength >= aftLength){

				// 位置
				float ansPosLength = suruLength - aftLength;

				if (nowLength < 1e-7){
					// サーフェスに長さがない場合の返値
					return new LPointXY(Polygon.get(ip)); 

				} else {
					float rate = ansPosLength / nowLength;
					int sp = Round45((b.x - a.x) * rate);
					int ez = Round45((b.y - a.y) * rate);

					return new LPointXY(b.x - sp, b.y - ez);
				}
			}
		}
		return new LPointXY();
    }
    
    /**
     * Appends a copy of the first point unless the last already equals it, so repeated calls add
     * at most one point.
     */
    public static void PolygonCloses(List<LPointXY> p){
    	
    	int s = p.size();
    	if (s < 2) return;
    	
    	// 閉包しているか
    	if ((p.get(0).x == p.get(s - 1).x) && (p.get(0).y == p.get(s - 1).y)){
    		return;
    	}
    	
    	p.add(new LPointXY(p.get(0)));
    }
    
	/**
	 * 文字のLPointXYの長さのチェックポイント
	 * @param Step チェック間隔
	 */
	public static boolean isAdd(LPointXY point, List<LPointXY> list, float Step){

		// Stores a copy when the list is empty or the point lies at least Step from the last
		// stored one; with Step 10 and last (0,0), point (6,8) is exactly 10 away and is added.
		int size = list.size();
		if (size < 1){
			list.add(new LPointXY(point));
			return true;
		}

		if (Length(point, list.get(size - 1)) >= Step){
			list.add(new LPointXY(point));
			return true;
		}

		return false;
	}


	////////////////////////////////////////////////////////////////////////// Cross


	/**
	 * ２点入れ替え (xy座標)
	 */
	public static void Swap(LPointXY a, LPointXY b) {

		LPointXY obj = new LPointXY(a);
		a.x = b.x;
		a.y = b.y;
		b.x = obj.x;
		b.y = obj.y;
	}


	/**
	 * 右下のPointを得る
	 */
	public static LPointXY getLowerRight(List<LPointXY> a){

		// Takes the maximum x and maximum y separately, so the result need not be a vertex: (0,5)
		// and (3,1) give (3,5).
		int as = a.size();

		if (as < 1) return new LPointXY();

		LPointXY obj = new LPointXY(a.get(0));

		for (int i = 1; i < as; i++){
			obj.x = (obj.x < a.get(i).x) ? a.get(i).x : obj.x;
			obj.y = (obj.y < a.get(i).y) ? a.get(i).y : obj.y;
		}

		return obj;
	}

	/**
	 * 左上のPointを得る
	 */
	public static LPointXY getUpperLeft(List<LPointXY> a){
		int as = a.size();

		if (as < 1) return new LPointXY();

		LPointXY obj = new LPointXY(a.get(0));

		for (int i = 1; i < as; i++){
			obj.x = (obj.x > a.get(i).x) ? a.get(i).x : obj.x;
			obj.y = (obj.y > a.get(i).y) ? a.get(i).y : obj.y;
		}

		return new LPointXY(obj);
	}

	/**
	 * 代表するPointを得る(重心), テクスチャポジションなど
	 */
	public static LPointXY getRepresentationPoint(List<LPointXY> a){

		// Integer division truncates: (0,0),(1,0),(1,1) sum to (2,1) and average to (0,0).
		int as = a.size();

		if (as < 1) return new LPointXY();

		LPointXY obj = new LPointXY(a.get(0));
		for (int i = 1; i < as; i++){
			obj.x += a.get(i).x;
			obj.y += a.get(i).y;
		}
		obj.x /= as;
		obj.y /= as;
		return obj;

	}

	/**
	 * X軸方向の単位ベクトルが y=0.0 になるようにx,yを傾かせる
	 */
	public static FPointXY BaseRotate(LPointXY point, float A, float B){
		
		// With A and B the sine and cosine of a direction, rotates by minus that angle so the
		// direction lands on +x: direction (3,4) gives A 0.8 and B 0.6, and (3,4) becomes (5,0).
		return new FPointXY(
				point.x *  B + point.y *  A,
				point.x * -A + point.y *  B);	
	}

	/**
	 * LPointXY point がLPointXY配列 {LPointXY polygon} 内にあれば TRUE
	 */
	public static boolean isPointInPolygon(LPointXY point, List<LPointXY> polygon){

		// Winding count over every edge, the closing one reached through i % PolyCounts; nonzero
		// means inside. A repeated closing point adds a zero-length edge that the side test skips.
		int PolyCounts = polygon.size();

		if (PolyCounts < 3) return false;

		LPointXY p = new LPointXY(polygon.get(0));

		boolean pxle = (point.x <= p.x) ? true : false;
		boolean pyle = (point.y <= p.y) ? true : false;

		int w = 0;
		for (int i = 1; i < PolyCounts + 1; i++){

			LPointXY q = new LPointXY(polygon.get(i % PolyCounts));

			boolean qxle = (point.x <= q.x) ? true : false;
			boolean qyle = (point.y <= q.y) ? true : false;

			// Only edges crossing point.y count. For the square (0,0),(10,0),(10,10),(0,10) and
			// point (5,5), the right edge lies wholly right and adds 1, the left lies wholly left
			// and adds nothing, so w = 1.
			if (pyle != qyle){

				if (pxle == qxle){
					if (pxle == true && pyle == false){
						w++;
					} else if (pxle == true && pyle == true){
						w--;
					}

				} else {
					// 辺 p-q の、point.y におけるX座標
					float calcLinePX = (q.x - p.x) * (point.y - p.y) / (q.y - p.y) + p.x;
					// The crossing x uses int arithmetic, so the division truncates before
					// becoming float; q.y differs from p.y here, since the endpoints lie on
					// opposite sides.
					if (point.x <= calcLinePX){
						if (pyle == false){
							w++;
						} else {
							w--;
						}
					}
				}

			}

			p.x = q.x;
			p.y = q.y;

			pxle = qxle;
			pyle = qyle;

		}

		if (w == 0){
			return false;
		} else {
			return true;
		}

	}

	/**
	 * 判定
	 *
	 * @param inner
	 *            内部多角形
	 * @param outer
	 *            外部多角形
	 */
	public static boolean isPolygonInPolygon(List<LPointXY> inner, List<LPointXY> outer){

		for (int i = 0, il = inner.size(); i < il; i++){
			if (!isPointInPolygon(inner.get(i), outer)){
				return false;
			}
		}
		return true;

	}

	/**
	 * TRUE : 1つでも外、1つでも内 FALSE : 全て外かすべて内
	 */
	public static boolean isPolygonCrossPolygon(List<LPointXY> inner, List<LPointXY> outer){

		int Counts = inner.size();

		if (Counts < 2) return false;
		boolean in1 = isPointInPolygon(inner.get(0), outer); // 最初の点が内か外か

		for (int i = 1; i < Counts; i++){

			boolean in2 = isPointInPolygon(inner.get(i), outer); // i番目の点が内か外か
			if (in1 != in2) return true;
		}
		return false;
	}

	/**
	 * 折れ線の自己交差判定
	 *
	 * @param polygon
	 *            判定する折れ線
	 * @param polygon2
	 *            交差で閉じた多角形の格納先
	 * @return 交差していればTRUE
	 */
	public static boolean isPolygon(List<LPointXY> polygon, List<LPointXY> polygon2){

		polygon2.clear(); // 格納の前に配列を空に
		int size = polygon.size();

		if (size < 4) return false; // 最初と最後が同じなので4個以上

		LPointXY ans1 = new LPointXY();
		LPointXY ans2 = new LPointXY();
		// Tries each segment against every later non-adjacent one and stops at the first contact.
		// When the last point repeats the first, the first and last segments share that point, so
		// Cross gives code 4 unless an earlier pair met.
		for (int i = 0; i < size - 3; i++){
			for (int j = i + 2; j < size - 1; j++){ // 隣り合う線分は判定しない
				int isCross = Cross(
						polygon.get(i), 
						polygon.get(i + 1),
						polygon.get(j),
						polygon.get(j + 1),ans1,ans2);
				
				// Codes 1, 4 and 6 put a contact point in ans1; the result opens and closes with
				// it around vertices i+1 to j.
				if (isCross == 1 || isCross == 4 || isCross == 6){ // 交差したら

					// 交点を始点にする
					polygon2.add(new LPointXY(ans1));

					// 交わった形を返す
					for (int k = i + 1; k <= j; k++){
						polygon2.add(new LPointXY(polygon.get(k)));
					}
					polygon2.add(new LPointXY(ans1));
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 最後の点が前方の点に近づいて閉じているかを判定し、閉じた部分を取り出す
	 *
	 * @param ok 末尾から除外する点の数
	 * @param diff 閉じているとみなす距離
	 */
	public static boolean isClosedPolygon(List<LPointXY> polygon, List<LPointXY> polygon2, int ok, float diff){

		int size = polygon.size();

		// サイズが2未満の閉包は確認しない
		if (size < 2) return false;

		if (size < ok - 2) return false;

		// 最後のポイント
		LPointXY last = polygon.get(size - 1);

		// 末尾付近の点を除いて、先頭から順に確認していく
		for (int i = 0, il = size - ok - 2; i < il; i++){
			
			// Only indices below size - ok - 2 are tried, so the last ok + 2 points are never
			// compared: with size 10 and ok 3, indices 0 to 4 are checked and the first within
			// diff wins.
			LPointXY start = polygon.get(i);

			// 距離を測る
			if (Length(start, last) < diff){

				// 答えの出力
				polygon2.clear();
				// polygon2 is cleared only on success; a false result leaves it as it was.
				for (int j = i, jl = size; j < jl; j++){
					polygon2.add(new LPointXY(polygon.get(j)));
				}
				polygon2.add(new LPointXY(polygon.get(i))); // ふさぐ

				return true; // 抜きます
			}
		}
		return false;
	}

	/**
	 * 多角形の面積(絶対値)
	 *
	 * @param p
	 *            多角形
	 * @return 面積
	 */
	public static float Area(List<LPointXY> p){
		
		int l = p.size();
		float result = 0;
		
		if (l < 3) return 0.0f; // 3点未満
		
		if (!(p.get(0).x == p.get(l - 1).x && p.get(0).y == p.get(l - 1).y)){
			p.add(new LPointXY(p.get(0)));
			l++;
		}

		for (int i = 0; i < l - 1; ++i){
			// Each term is the signed trapezoid between an edge and the x axis; for the square
			// (0,0),(10,0),(10,10),(0,10) only edge (10,10)-(0,10) is nonzero, (10-0)*(10+10)/2 =
			// 100.
			result += (p.get(i).x - p.get(i + 1).x) * (p.get(i).y + p.get(i + 1).y) / 2.0f;
		}

		return Math.abs(result);
	}

	/**
	 * 2次元空間の線分交差判定 (a==bの場合とPolygonとしてa==p2の場合を含む)
	 *
	 * @param a1 線分Aの始点
	 * @param a2 線分Aの終点
	 * @param b1 線分Bの始点
	 * @param b2 線分Bの終点
	 * @param ans1 返答用 始点
	 * @param ans2 返答用 終点
	 */
	public static int Cross(
			LPointXY a1, 
			LPointXY a2, 
			LPointXY b1, 
			LPointXY b2, 
			LPointXY ans1, 
			LPointXY ans2){

		// 一応コピー
		LPointXY pa1 = new LPointXY(a1);
		// Return codes: 0 no contact; 1 one crossing in ans1; 2 two equal single points; 3
		// identical segments; 4 a shared endpoint in ans1; 5 that plus collinear overlap ending at
		// ans2; 6 partial collinear overlap from ans1 to ans2; 7 collinear overlap where one span
		// contains the other.
		LPointXY pa2 = new LPointXY(a2);
		LPointXY pb1 = new LPointXY(b1);
		LPointXY pb2 = new LPointXY(b2);

		// 線分Aが点の場合、線分Bと入れ替え
		if (pa1.x == pa2.x && pa1.y == pa2.y){

			if (pb1.x == pb2.x && pb1.y == pb2.y){

				if (pa1.x == b1.x && pa1.y == pb1.y){ // 数値が全て一致なら
					ans1.x = pa1.x;
					ans1.y = pa1.y;
					return 2;
				} else {
					return 0;
				}
			}

			// A single-point A swaps with the non-point B, so A always has nonzero length for the
			// divisions by stBsdLength.
			Swap(pa1, pb1);
			Swap(pa2, pb2);

		}

		// 線分Aと線分Bが完全に一致
		if ((pa1.x == pb1.x && pa1.y == pb1.y && pa2.x == pb2.x && pa2.y == pb2.y)
				|| (pa1.x == pb2.x && pa1.y == pb2.y && pa2.x == pb1.x && pa2.y == pb1.y)){

			ans1.x = pa1.x;
			ans1.y = pa1.y;

			ans2.x = pa2.x;
			ans2.y = pa2.y;

			return 3;
		}

		// The branches below move a shared endpoint to pa1 and pb1; the early returns yield state,
		// so a touch still reports 4.
		int state = 0;
		// 端点を共有しているか(共有点をpa1, pb1にそろえる)
		if (pa1.x == pb1.x && pa1.y == pb1.y){

			ans1.x = pa1.x;
			ans1.y = pa1.y;
			state = 4;

		} else if (pa1.x == pb2.x && pa1.y == pb2.y){

			Swap(pb1, pb2);
			ans1.x = pa1.x;
			ans1.y = pa1.y;
			state = 4;

		} else if (pa2.x == pb1.x && pa2.y == pb1.y){

			Swap(pa1, pa2);
			ans1.x = pa1.x;
			ans1.y = pa1.y;
			state = 4;

		} else if (pa2.x == pb2.x && pa2.y == pb2.y){

			Swap(pa1, pa2);
			Swap(pb1, pb2);
			ans1.x = pa1.x;
			ans1.y = pa1.y;
			state = 4;

		}

		// 相対座標へ
		pb1.x -= pa1.x;
		pb1.y -= pa1.y;
		pb2.x -= pa1.x;
		pb2.y -= pa1.y;

		float stBsdLength = Length(pa1, pa2);
		// L を a2 の長さに相対化
		LPointXY L = new LPointXY(pa2.x - pa1.x, pa2.y - pa1.y);
		// 線分AをX軸に合わせて傾ける
		float A = L.y / stBsdLength;
		float B = L.x / stBsdLength;

		// B is now relative to pa1, and rotating puts A on the x axis from 0 to stBsdLength; B is
		// rejected when both ends lie before, past, above or below A, with half-pixel tolerance.
		FPointXY result1 = BaseRotate(pb1, A, B);

		FPointXY result2 = BaseRotate(pb2, A, B);

		// 範囲外？
		if (result1.x < (-0.5f) && result2.x < (-0.5f)){
			return state;
		}
		if (result1.x > (stBsdLength + 0.5f) && result2.x > (stBsdLength + 0.5f)){
			return state;
		} // a2 の 長さ以上

		// 上/下に反れている？
		if ((result1.y > 0.5f && result2.y > 0.5f) || (result1.y < (-0.5f) && result2.y < (-0.5f))){
			return state;
		}

		// 線分Bの方向
		FPointXY cLine = new FPointXY();
		cLine.x = result2.x - result1.x;
		cLine.y = result2.y - result1.y;

		// Y方向の差が ±0.5 未満 = 平行
		if (cLine.y > (-0.5f) && cLine.y < (0.5f)){

			// Parallel with a shared end: if B runs forward, ans2 is A's far end when B passes it,
			// else B's, code 5; if B points away, only the touch remains, code 4.
			if (state == 4){// 端点を共有している場合

				if (result2.x > 0.5f){

					ans2.x = (stBsdLength + 0.5f < result2.x) ? pa2.x : (pb2.x + pa1.x);
					ans2.y = (stBsdLength + 0.5f < result2.x) ? pa2.y : (pb2.y + pa1.y);
					return 5;
				} else {
					return 4;
				}
				
			} else {

				// 普通は交わらない線分
				if (result1.x > (-0.5f) && result1.x < (stBsdLength + 0.5f)){
					// No shared end: both B ends inside A's padded span give B (7); one inside
					// pairs it with the A end that B extends past (6); B spanning A on both sides
					// gives A (7); else 0.
					if (result2.x > (-0.5f) && result2.x < stBsdLength + 0.5f){

						ans1.x = pb1.x + pa1.x;
						ans1.y = pb1.y + pa1.y;

						ans2.x = pb2.x + pa1.x;
						ans2.y = pb2.y + pa1.y;

						return 7;
					}
					// p4が -0.5未満なら
					else if (result2.x < (-0.5f)){
						ans1.x = pa1.x;
						ans1.y = pa1.y;

						ans2.x = pb1.x + pa1.x;
						ans2.y = pb1.y + pa1.y;

						return 6;

					} else {
						ans1.x = pb1.x + pa1.x;
						ans1.y = pb1.y + pa1.y;

						ans2.x = pa2.x;
						ans2.y = pa2.y;

						return 6;
					}

				}
				// p4のみが範囲内
				else if (result2.x > (-0.5f) && result2.x < stBsdLength + 0.5f){

					if (result1.x < (-0.5f)){

						ans1.x = pa1.x;
						ans1.y = pa1.y;

						ans2.x = pb2.x + pa1.x;
						ans2.y = pb2.y + pa1.y;

						return 6;

					} else {
						ans1.x = pa2.x;
						ans1.y = pa2.y;

						ans2.x = pb2.x + pa1.x;
						ans2.y = pb2.y + pa1.y;

						return 6;
					}

				}
				// 線分Bが線分Aを両側にはみ出して覆っている
				else if ((result1.x < (-0.5f) && result2.x > stBsdLength + 0.5f)
						|| (result2.x < (-0.5f) && result1.x > stBsdLength + 0.5f)){

					ans1.x = pa1.x;
					ans1.y = pa1.y;

					ans2.x = pa2.x;
					ans2.y = pa2.y;

					return 7;

				} else {
					return 0;
				}
			}

		} else {

			// Non-parallel segments sharing an end meet only there. Otherwise TraceX is where B
			// crosses the rotated x axis, and a rounded TraceX outside A's padded span means no
			// contact.
			if (state == 4) return 4;

			// トレース座標
			float TraceX = ((cLine.x * (-result1.y)) / cLine.y) + result1.x;

			// トレース座標がa(スキャン側)上にないならfalse
			if ((Round45(TraceX) < (-0.5f)) || (Round45(TraceX) > (stBsdLength + 0.5f))){
				return 0;
			}

			// 元の座標系に戻す
			ans1.x = Round45(TraceX * B) + pa1.x;
			ans1.y = Round45(TraceX * A) + pa1.y;

			// Rotating (TraceX, 0) back and adding pa1 restores screen coordinates: A (0,0)-(10,0)
			// and B (5,-5)-(5,5) give cLine (0,10), TraceX 5 and ans1 (5,0).
			return 1;
		}
	}

	/**
	 * 点が矩形の内側にあればTRUE
	 */
	public static boolean inBounds(int x, int y, int ex, int ey, int width, int height){

		// Strict comparisons exclude the edge pixels: with ex 0 and width 10, only x from 1 to 8
		// counts.
		boolean X = (x > ex && x < ex + width - 1);
		boolean Y = (y > ey && y < ey + height - 1);
		return X && Y;
	}
	
	
}
