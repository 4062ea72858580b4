/*
 * Single-method callback that MSCOpenUrlRunnable implements so it can rerun its request through
 * chongshi().
 */
package klr.tool;

/**
 * 断网重试
 */
public interface Duanwangchongshi {

	public void chongshi();
	
}
