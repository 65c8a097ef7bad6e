/*
 * Wraps one Google Play BillingClient for the whole process. The first getInstance call builds it
 * and starts the connection. A successful setup triggers product-detail queries for the in-app and
 * subscription codes, filling the map that launchBillingFlow reads. Purchases come back through
 * onPurchasesUpdated, which consumes codes listed as auto-consume, acknowledges the others when
 * needed, and passes each purchased item to the single registered listener. Details arrive
 * asynchronously, so launchBillingFlow reports false for a code until its query has returned.
 */
package app.pribevex.neno.gffd.inapp;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 구글 플레이 결제 연결(싱글톤). 생성 때 연결하고, 연결되면 상품 정보를 받아 두며,
 * 결제가 끝난 구매는 소모/확인한 뒤 결제 화면의 리스너에 넘긴다.
 */
public class BillingDataSource implements PurchasesUpdatedListener, BillingClientStateListener {

    // 결제 완료된 구매를 받는 곳 (결제 화면)
    public interface OnPurchaseListener {
        void onPurchase(Purchase purchase);
    }

    private static BillingDataSource sInstance;

    private final BillingClient billingClient;
    /**
     * These three lists are fixed-size views backed by the arrays passed to the first getInstance
     * call.
     */
    private final List<String> inappSkus;
    private final List<String> subsSkus;
    private final List<String> autoConsumeSkus;
    // 상품 코드 -> 상품 정보 (조회 결과는 다른 쓰레드에서 올 수 있음)
    private final Map<String, ProductDetails> productDetailsMap = new ConcurrentHashMap<>();
    /**
     * Only one listener is kept, and setting a new one replaces the previous one. While it is
     * null, purchases are still consumed or acknowledged but not reported.
     */
    private OnPurchaseListener purchaseListener;

    private BillingDataSource(Application application, String[] inapp, String[] subs, String[] autoConsume) {
        inappSkus = Arrays.asList(inapp);
        subsSkus = Arrays.asList(subs);
        autoConsumeSkus = Arrays.asList(autoConsume);
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // The connection starts here, and its result arrives later in onBillingSetupFinished, not
        // before the constructor returns.
        billingClient.startConnection(this);
    }

    // 처음 부를 때 만들고, 이후에는 같은 객체를 돌려준다.
    public static synchronized BillingDataSource getInstance(Application application, String[] inapp, String[] subs, String[] autoConsume) {
        // The arguments are used only when the instance is first created. Later calls get the
        // existing object, and their arrays are ignored.
        if (sInstance == null) {
            sInstance = new BillingDataSource(application, inapp, subs, autoConsume);
        }
        return sInstance;
    }

    public void setOnPurchaseListener(OnPurchaseListener listener) {
        purchaseListener = listener;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.e("billing", "setup " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // Queries run only after a successful setup. On any other code the map stays empty, and
        // every launchBillingFlow call returns false.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProductDetails(inappSkus, BillingClient.ProductType.INAPP);
            queryProductDetails(subsSkus, BillingClient.ProductType.SUBS);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing reconnects here. While disconnected, isReady() is false, so launchBillingFlow
        // returns false.
        Log.e("billing", "disconnected");
    }

    // 상품 정보 조회 (빈 목록은 조회하지 않음)
    private void queryProductDetails(List<String> skus, String productType) {
        if (skus.isEmpty()) {
            return;
        }
        // All products in one query share a single product type, which is why in-app and
        // subscription codes are queried separately.
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : skus) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(productType)
                    .build());
        }
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, list) -> {
                    // On failure the map keeps whatever it already held. On success each returned
                    // product is stored under its id, replacing any earlier entry.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (ProductDetails details : list) {
                            productDetailsMap.put(details.getProductId(), details);
                        }
                    }
                });
    }

    /** 결제 시작. 결제 서비스가 준비되지 않았거나 상품 정보가 없으면 false. */
    public boolean launchBillingFlow(Activity activity, String productId) {
        ProductDetails details = productDetailsMap.get(productId);
        // Both conditions are checked before any params are built, so a code the query never
        // returned fails here rather than inside the billing library.
        if (!billingClient.isReady() || details == null) {
            return false;
        }
        // Built for exactly one product. In-app products have no subscription offers, so they skip
        // the offer-token step below.
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        // 구독 상품은 첫번째 혜택의 토큰으로 결제
        if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
            params.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build();
        // true only means the purchase screen was launched. The purchase result arrives later
        // through onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, flowParams).getResponseCode()
                == BillingClient.BillingResponseCode.OK;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow arrives here with a non-OK code and is only logged; the
        // listener is not told.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.e("billing", "purchase " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped, so at this point they are neither consumed,
            // acknowledged nor reported.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // Only the first product of each purchase decides between consuming and acknowledging.
            if (autoConsumeSkus.contains(purchase.getProducts().get(0))) {
                // 소모성 상품은 소모
                billingClient.consumeAsync(ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(),
                        (result, token) -> Log.e("billing", "consume " + result.getResponseCode()));
            } else if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(),
                        result -> Log.e("billing", "acknowledge " + result.getResponseCode()));
            }
            // The listener is called right away, without waiting for the consume or acknowledge
            // callbacks, so the server report and the store confirmation proceed independently.
            if (purchaseListener != null) {
                purchaseListener.onPurchase(purchase);
            }
        }
    }
}
