/*
 * Shows the evaluation detail for one order: the order's product header and its list of comments.
 * onCreate reads the order id passed by start or startNewTask and requests the detail. The
 * response is stored in detail and drawn by showDetailContent, which fills the header and the list
 * only for the parts that are present. Errors go to NetWorkErrorUtils and leave the screen as
 * inflated.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.databinding.ActivityEvaluationDetailLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.EvaluationDetail;
import zenvavik.bean.OrderForm;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductEvaluation;
import zenvavik.bean.ProductsInfo;
import zenvavik.service.Services;

public class EvaluationDetailActivity extends TitledActivityV2 {


    private ActivityEvaluationDetailLayoutBinding binding;
    private EvaluationAdapter adapter;
    /**
     * Set only in the success callback, and showDetailContent reads it, so rendering must follow
     * the response.
     */
    private EvaluationDetail detail;
    private long orderFormId;

    private static final String EXTRA_ORDER_FORM_ID = "order_form_id";

    /**
     * The request is asynchronous, so nothing is shown until onResponse runs; the id is sent as
     * read, including the default 0.
     */
    private void loadDetail(){
        Services.productsService.getEvaluationDetail(orderFormId).enqueue(new ListenerCallback<Response<EvaluationDetail>>() {
            @Override
            public void onResponse(Response<EvaluationDetail> input) {
                // showDetailContent assumes a non-null payload, since it calls detail.getOrder()
                // at once.
                detail=input.getPayload();
                showDetailContent();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void showComments(List<ProductEvaluation> comments ) {
        // true means the holders get no click listener.
        adapter = new EvaluationAdapter(comments,true);
        binding.evaluationDetailRv.setAdapter(adapter);
        // The adapter and layout manager are replaced on each call.
        binding.evaluationDetailRv.setLayoutManager(new LinearLayoutManager(EvaluationDetailActivity.this));
    }

    private void showDetailContent(){
        OrderForm orderForm=detail.getOrder();
        if(orderForm!=null){
            showOrderForm(orderForm);
        }
        List<ProductEvaluation> comments=detail.getComments();
        // With a null or empty comment list the RecyclerView gets no adapter, so nothing is
        // listed.
        if(comments!=null&&comments.size()>0){
            showComments(comments);
        }
    }

    /**
     * Builds the same price text as EvaluationActivity: price 20 with 5 coins gives the currency
     * sign, 20, a comma, 5 and the coin suffix. This screen has no coin-discount line.
     */
    private void showOrderForm(OrderForm form){
        ProductsInfo product = form.getProduct();
        if (product != null) {
            binding.commodityTopDetail.setText(product.getBrand());
            StringBuilder priceBuilder = new StringBuilder();
            if (product.getPrice() > 0) {
                priceBuilder.append("￥");
                priceBuilder.append(product.getPrice());
                if (form.getCostCoins() > 0) {
                    priceBuilder.append("，");
                }
            }
            if (form.getCostCoins() > 0) {
                priceBuilder.append(form.getCostCoins());
                priceBuilder.append("鱼币");
            }
            binding.commodityTopPrice.setText(priceBuilder.toString());
            List<PictureProduct> pictureProductList = product.getBigPictureList();
            if (pictureProductList != null && pictureProductList.size() > 0) {
                PictureProduct pictureProduct = pictureProductList.get(0);
                if (pictureProduct != null) {
                    NbzGlide.with(this).load(pictureProduct.getMediumUrl()).clearOnDetach().into(binding.commodityTopIv);
                }
            }
        }
    }

    public static void start(Context context,long orderFormId) {
        Intent starter = new Intent(context, EvaluationDetailActivity.class);
        starter.putExtra(EXTRA_ORDER_FORM_ID,orderFormId);
        context.startActivity(starter);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity; start, which
     * lacks the flag, needs an Activity context.
     */
    public static void startNewTask(Context context,long orderFormId) {
        Intent starter = new Intent(context, EvaluationDetailActivity.class);
        starter.putExtra(EXTRA_ORDER_FORM_ID,orderFormId);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityEvaluationDetailLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("评价详情");
        // Falls back to 0 when the extra is missing.
        orderFormId=getIntent().getLongExtra(EXTRA_ORDER_FORM_ID,0);
        loadDetail();
    }
}
