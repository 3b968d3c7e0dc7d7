/*
 * Shows a feedback form with three text fields and a submit button, under a titled top bar whose
 * back button closes the screen. Submitting only checks that some field holds non-blank text, then
 * shows a success toast and closes; nothing else is done with the text.
 */
package rings.seven.show.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rings.seven.show.R;
import rings.seven.show.ad.BaseAdActivity;

public class FeedbackActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            String content1 = etContent1.getText().toString();
            String content = etContent.getText().toString();
            String content2 = etContent2.getText().toString();
            // Blocks only when all three fields are blank after trim. For example, "  ", "" and ""
            // show the empty-input toast and the screen stays open, while "a" in any one field
            // lets the submit go through.
            if (content1.trim().isEmpty() && content.trim().isEmpty() && content2.trim().isEmpty()) {
                Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
