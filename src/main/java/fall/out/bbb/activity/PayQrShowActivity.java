/*
 * Shows a payment QR code that arrives as encoded image bytes under the intent extra "bitmap",
 * with a styled caption below it. The caption's first line is enlarged and black, and the "five
 * minutes" phrase in its last line is red.
 */
package fall.out.bbb.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;

public class PayQrShowActivity extends BaseActivity {


    @Bind(R.id.iv_pay_qr)
    ImageView iv_pay_qr;
    @Bind(R.id.tv_pay_qr_text)
    TextView tv_pay_qr_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_qr_show);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showTitle(getResources().getString(R.string.pay_money));

        byte[] bis = getIntent().getByteArrayExtra("bitmap");
        // BitmapFactory returns null when the bytes cannot be decoded as an image, and the null
        // check then leaves the image view unset.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
        if (bitmap != null){
            iv_pay_qr.setImageBitmap(bitmap);
        }
        getIntent().getStringExtra("payWay");

        // The three lines say the QR code was generated, that it can be found in the photo album,
        // and that payment is valid within five minutes.
        String tips = "二维码生成成功\n可在相册找到支付二维码\n支付在五分钟内有效";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tips);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.black));
        // The offsets are lengths of caption prefixes, so they must change with the text.
        // "二维码生成成功" is 7 chars, plus the newline is 8, plus "可在相册找到支付二维码" is 19, and plus "\n支付在"
        // is 23. Adding "五分钟" gives an end of 26, so the red span covers exactly those three
        // chars.
        int start = ("二维码生成成功"+"\n"+"可在相册找到支付二维码"+"\n支付在").length();
        int end = ("二维码生成成功"+"\n"+"可在相册找到支付二维码"+"\n支付在五分钟").length();

        // The first line and its newline take chars 0 to 8. They get 1.5x size and black colour.
        stringBuilder.setSpan(relativeSizeSpan,0,"二维码生成成功\n".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(foregroundColorSpan2,0,"二维码生成成功\n".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(foregroundColorSpan,start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_pay_qr_text.setText(stringBuilder);

    }

}
