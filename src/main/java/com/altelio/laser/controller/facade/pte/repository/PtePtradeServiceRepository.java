/*
 * Each method posts to pte.ptrade. followed by its own name and binds the reply with fastjson; a
 * failed call answers null.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeDomain;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The pte service's pay trades.
 */
@Repository
public class PtePtradeServiceRepository extends SupperFacade {

    /** Saves the trade and answers its new ptradeSeqno. */
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) {
        // The reply body is read as a JSON string value, so a reply of "PT01" in quotes yields
        // PT01.
        return JSON.parseObject(send("pte.ptrade.sendSavePtrade", ptePtradeDomain), String.class);
    }

    public PtePtradeReDomain getPtradeByCode(Map<String, Object> map) {
        return JSON.parseObject(send("pte.ptrade.getPtradeByCode", map), PtePtradeReDomain.class);
    }
}
