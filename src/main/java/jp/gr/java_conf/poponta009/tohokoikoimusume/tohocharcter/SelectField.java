/*
 * Holds a field, point and select triple; the no-argument constructor keeps the defaults -1, 0 and
 * -1.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter;

public class SelectField {
	public int field = -1;
	public int point = 0;
	public int select = -1;

	public SelectField(){}

	public SelectField(int f, int p, int s) {
			field = f;
			point = p;
			select = s;
	}
}
