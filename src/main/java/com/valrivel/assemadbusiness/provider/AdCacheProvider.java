/*
 * Process-wide singleton that holds loaded ads per ad position, maps included positions to a real
 * position, and reads cached strategy JSON. saveAdPositionIncludeMap fills the redirect map; the
 * save, obtain and remove methods all resolve the position through getRealAdPositionIdValue first,
 * so included positions share one list. Each list is sorted in descending compareTo order, and
 * obtain reads index 0. Only saveAdPositionIncludeMap and obtainAdInfoFromCache synchronize on the
 * singleton.
 */
package com.valrivel.assemadbusiness.provider;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.http.utils.HttpHelp;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdStrategyLayerModel;
import com.valrivel.assemadbase.model.HttpSuccessModel;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbusiness.utils.FxStrategyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 *     desc   : 广告总缓存池
 * </pre>
 */
public class AdCacheProvider {
    private static final AdCacheProvider sInstance = new AdCacheProvider();
    /**
     * Real position id to its cached ads, ordered by saveAdInfoIntoCache.
     */
    private final HashMap<String, ArrayList<AdInfoModel>> mAdCacheMap = new HashMap<>();
    /**
     * Included position id to the real position id whose cache it shares.
     */
    private final HashMap<String, String> mIncludeMap = new HashMap<>();

    public static AdCacheProvider getInstance() {
        return sInstance;
    }

    private AdCacheProvider() {
    }

    /**
     * 获取当前本地化存在的缓存策略
     *
     * @param position
     * @return
     */
    public HttpSuccessModel<AdStrategyLayerModel> getCacheAdStrategy(String position) {
        try {
            String assemAdStrategyJson = FxStrategyUtils.getStrategyJsonFromMmKv(position);
            if (!TextUtils.isEmpty(assemAdStrategyJson)) {
                Gson gson = HttpHelp.getInstance().getGson();
                AdStrategyLayerModel strategyLayerModel = gson.fromJson(assemAdStrategyJson, AdStrategyLayerModel.class);
                // The cache is used only when elapsed lies in [0, staytime): timestamp 1000,
                // staytime 500, now 1300 gives elapsed 300, which is used; now 1600 gives 600 and
                // is expired; now 900 gives -100 and is rejected as a clock earlier than the
                // cache.
                long elapsed = System.currentTimeMillis() - strategyLayerModel.timestamp;
                boolean isValidTimeOut = elapsed - strategyLayerModel.strategy_staytime < 0;
                boolean isValidLocalCurrentTime = elapsed < 0;
                // 缓存未过期且本地时间未早于缓存时间时才使用缓存
                if (isValidTimeOut && !isValidLocalCurrentTime) {
                    TraceAdLogger.log("广告位 : " + position + "#### 缓存策略json : " + assemAdStrategyJson);
                    return new HttpSuccessModel<>(200, strategyLayerModel);
                } else {
                    TraceAdLogger.log("广告位 : " + position + "策略缓存已过期 >> 重新实时请求策略");
                    // An expired strategy returns a model carrying only the cached ad_timeout
                    // value.
                    return new HttpSuccessModel<>(strategyLayerModel.ad_timeout);
                }

            } else {
                // Missing JSON and any parse failure both yield a model built from 0.
                return new HttpSuccessModel<>(0);
            }
        } catch (Exception e) {
            return new HttpSuccessModel<>(0);
        }
    }

    /*包含打底广告位的缓存，如果包含自身adPositionId,那就存取自身，否则放到被包含的position*/
    public void saveAdPositionIncludeMap(String adPositionId, List<String> includedAdPositionId, String realAdPositionId) {
        synchronized (this) {
            try {
                // With position A, list [A, B] and real R, both A and B map to R; with list [B],
                // A's mapping is removed and B is left as it was; a null or empty list also just
                // removes A.
                if (includedAdPositionId != null && includedAdPositionId.size() > 0) {
                    if (includedAdPositionId.contains(adPositionId)) {
                        for (String key : includedAdPositionId) {
                            mIncludeMap.put(key, realAdPositionId);
                        }
                    } else {
                        mIncludeMap.remove(adPositionId);
                    }
                } else {
                    mIncludeMap.remove(adPositionId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getRealAdPositionIdValue(String adPositionId) {
        // An unmapped position is its own real position.
        if (mIncludeMap.containsKey(adPositionId)) {
            return mIncludeMap.get(adPositionId);
        } else {
            return adPositionId;
        }
    }

    /**
     * 缓存广告
     *
     * @param position
     * @param adInfoModel
     */
    public void saveAdInfoIntoCache(String position, AdInfoModel adInfoModel) {
        try {
            String adPositionId = getRealAdPositionIdValue(position);
            ArrayList<AdInfoModel> adInfoModels = mAdCacheMap.get(adPositionId);
            if (adInfoModels == null) {
                adInfoModels = new ArrayList<>();
            }
            // The insert time is stamped here; obtainAdInfoFromCache measures expiry from it.
            adInfoModel.cacheBeginTime = System.currentTimeMillis();
            adInfoModels.add(adInfoModel);
            try {
                // The comparator is reversed, so the greatest element comes first; a failing
                // comparison is ignored and the list is stored anyway.
                Collections.sort(adInfoModels, (o1, o2) -> o2.compareTo(o1));
            } catch (Exception ex) {
            }
            // Needed for a newly created list; for an existing one it puts the same list back.
            mAdCacheMap.put(adPositionId, adInfoModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从缓存中读取广告。
     *
     * @param position
     * @return
     */
    public AdInfoModel obtainAdInfoFromCache(String position) {
        synchronized (this) {
            try {
                String adPositionId = getRealAdPositionIdValue(position);
                ArrayList<AdInfoModel> adInfoModels = mAdCacheMap.get(adPositionId);
                if (adInfoModels != null) {
                    TraceAdLogger.log("##从缓存中获取广告 缓存个数##  : " + adInfoModels.size());
                    if (adInfoModels.size() <= 0) {
                        return null;
                    }
                    //取第一个广告是否有效
                    AdInfoModel adInfoModel = adInfoModels.get(0);
                    // A null head, or one without parallelStrategy, yields null and stays in the
                    // list.
                    if (adInfoModel != null && adInfoModel.parallelStrategy != null) {
                        boolean isValid = System.currentTimeMillis() - adInfoModel.cacheBeginTime < GlobalConstants.sAdsSourceValidTime;
                        if (!isValid) {
                            adInfoModels.remove(adInfoModel);
                        } else {
                            return adInfoModel;
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 删除当前缓存广告
     *
     * @param adInfoModel
     */
    public void removeAdInfoFromCache(AdInfoModel adInfoModel) {
        try {
            // Every entry sharing the given adId is removed, not only the passed instance.
            String adPositionId = getRealAdPositionIdValue(adInfoModel.adPositionId);
            ArrayList<AdInfoModel> adInfoModels = mAdCacheMap.get(adPositionId);
            if (adInfoModels == null) {
                return;
            }
            String adId = adInfoModel.parallelStrategy.adId;
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop.
            Iterator<AdInfoModel> iterator = adInfoModels.iterator();
            while (iterator.hasNext()) {
                AdInfoModel next = iterator.next();
                if (TextUtils.equals(adId, next.parallelStrategy.adId)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
        }
    }
}
