/*
 * Menu screen for expert tools. It shows the expertstequan layout and routes taps, by each view's
 * tag, to the one-to-one management or profile-editing screens.
 */
package com.lorlalin.fengshangquan;

import android.os.Bundle;
import android.view.View;

import com.lorlalin.ZRActivity;

/*
* 专家特权
*
* */
public class ExpertsTeQuan extends ZRActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expertstequan);
        setMSCtitle("专家管理");
    }

    public void onClick_ExpertsTeQuan(View v){
        // A tag matching neither case is ignored.
        switch (getTag(v)){
            case "一对一管理":
                startMSCActivity(OneToOneManger.class);
                break;
            case "专家资料编辑":
                startMSCActivity(EditExpertsInfo.class);
                break;
        }
    }
}
