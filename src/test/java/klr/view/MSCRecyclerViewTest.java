/*
 * Builds an MSCRecyclerView adapter over a single MSCMode, creates and binds its first row by hand
 * with no layout pass, and checks that the row's text view shows the mode's title.
 */
package klr.view;

import static org.junit.Assert.assertEquals;

import klr.mode.MSCMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MSCRecyclerViewTest {

	@Test
	public void rowsShowTheirTitles() {
		MSCRecyclerView list = new MSCRecyclerView(RuntimeEnvironment.getApplication());
		// RecyclerAdapter is an inner class, so it is created through the list instance.
		MSCRecyclerView.RecyclerAdapter adapter = list.new RecyclerAdapter(new MSCMode[] {new MSCMode("问答")});
		MSCRecyclerView.RecyclerAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
		adapter.onBindViewHolder(row, 0);
		assertEquals("问答", row.textview.getText().toString());
	}
}
