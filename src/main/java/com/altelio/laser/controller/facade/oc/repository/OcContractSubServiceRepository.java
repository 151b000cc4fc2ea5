/*
 * Each method posts to the bus under oc.contractSub. followed by its own name, building the
 * request map from its arguments, and binds the reply with fastjson; a failed call ends as null.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSublistDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The oc service's sub-orders of contracts and their sublist rows.
 */
@Repository
public class OcContractSubServiceRepository extends SupperFacade {

    /**
     * tenantCode comes first, as in each method here that takes it; both are Strings, so swapped
     * arguments still compile.
     */
    public OcContractSubReDomain getContractSubByCode(String tenantCode, String contractSubCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractSubCode", contractSubCode);
        return JSON.parseObject(send("oc.contractSub.getContractSubByCode", map), OcContractSubReDomain.class);
    }

    /** Writes ptradeSeqno to the sub-order. */
    public HtmlJsonReBean updateContracSubPate(String tenantCode, String contractSubCode, String ptradeSeqno) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractSubCode", contractSubCode);
        map.put("ptradeSeqno", ptradeSeqno);
        return JSON.parseObject(send("oc.contractSub.updateContracSubPate", map), HtmlJsonReBean.class);
    }

    public HtmlJsonReBean saveContractSublistBatch(List<OcContractSublistDomain> ocContractSublistDomainList) {
        // The list goes as one body and is not split, so every row travels in a single call.
        return JSON.parseObject(send("oc.contractSub.saveContractSublistBatch", ocContractSublistDomainList), HtmlJsonReBean.class);
    }
}
