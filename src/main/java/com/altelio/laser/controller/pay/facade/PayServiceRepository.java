/*
 * Builds payment trades for contracts and contract sub-orders and returns a PayInfo describing the
 * payment to make; it also lists payment channels with the member's account data and passes
 * settlement and sublist saves straight through. For a single contract or sub-order,
 * savePay/saveSubPay load the record and getPay/getSubPay check ownership and state. Those checks
 * also decide whether the trade seqno already stored on the record can be reused, and
 * makePte/makeSubPte create a new trade through saveToPay/saveSubToPay only when the check yields
 * an empty string. Creating a trade always writes its seqno back onto the contract or sub-order,
 * which is what lets a later call find and reuse it. saveBatchPay instead refuses the batch when
 * any contract already has a reusable trade, and builds one combined trade with a line per
 * contract. A null return means a validation or lookup step failed.
 */
package com.altelio.laser.controller.pay.facade;

import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSublistDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
import com.altelio.laser.controller.facade.pte.domain.PtePtfchannelReDomain;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeDomain;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeInfoDomain;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeReDomain;
import com.altelio.laser.controller.facade.pte.repository.PtePtfchannelServiceRepository;
import com.altelio.laser.controller.facade.pte.repository.PtePtradeServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.pay.bean.PayChannel;
import com.altelio.laser.controller.pay.bean.PayInfo;
import com.altelio.laser.controller.pay.bean.PteConstants;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring repository bean; the logger used throughout is inherited from SupperFacade.
 */
@Repository
public class PayServiceRepository extends SupperFacade {
    /**
     * Prefix of every log key in this class, followed by the method name and a reason tag.
     */
    public static final String SYS_CODE = "web.pay.PayServiceRepository";

    /** 支付类型-支付 */
    public static final String FCHANNELDR_PAY = "PAY";

    /**
     * Channel queries used by queryChannel and getPayChannel.
     */
    @Autowired
    private PtePtfchannelServiceRepository ptePtfchannelServiceRepository;

    /**
     * Reads existing trades by seqno and saves new ones, returning the new seqno.
     */
    @Autowired
    private PtePtradeServiceRepository ptePtradeServiceRepository;

    /**
     * Member account lookups, used only through getVd.
     */
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;

    /**
     * Contract reads, seqno write-back and settlement saves.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    /**
     * Sub-order reads, sub-order seqno write-back and sublist saves.
     */
    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;

    /**
     * 功能： 保存批量支付单并返回付款信息
     *
     * @param envmap
     * @param memberBcode       会员编码
     * @param contractBbillcode 批量合同
     * @param fchannelPmodeCode 付款模式编码
     * @param tenantCode        租户编码
     */
    public PayInfo saveBatchPay(Map<String, Object> envmap, String memberBcode, String contractBbillcode, String fchannelPmodeCode, String tenantCode) {
        // Every argument is required; envmap must be non-null because it is serialized into the
        // trade's extension field below.
        if (null == envmap || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBbillcode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        // Selects every contract carrying this batch code within the tenant; the returned list
        // drives both the totals and the seqno write-back.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);

        SupQueryResult<OcContractReDomain> qlist = ocContractServiceRepository.queryContractPage(map);
        // A missing or empty result ends the call with a log entry and null; nothing has been
        // written yet.
        if (null == qlist || null == qlist.getList() || qlist.getList().isEmpty()) {
            logger.error(SYS_CODE + ".saveBatchPay.null", memberBcode + "=" + map.toString());
            return null;
        }

        List<OcContractReDomain> ocContractReDomainList = qlist.getList();
        // Holds getPay's answer while looping, then the seqno of the new batch trade.
        String ptradeSeqno = "";
        BigDecimal dataAmount = BigDecimal.ZERO;
        BigDecimal contractAmount = BigDecimal.ZERO;
        BigDecimal pefAmount = BigDecimal.ZERO;
        List<PtePtradeInfoDomain> ptePtradeInfoDomainList = new ArrayList<>();
        // Validation and summing share one pass, and every failure returns before sendSavePtrade,
        // so a rejected batch creates no trade and updates no contract.
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            // Each contract must belong to the caller and be in dataState 1, the same state getPay
            // requires.
            if (null == ocContractReDomain || !memberBcode.equals(ocContractReDomain.getMemberBcode()) || ocContractReDomain.getDataState() != 1) {
                logger.error(SYS_CODE + ".saveBatchPay.contract", memberBcode + "=" + map.toString());
                return null;
            }
            // With ownership and state already checked, getPay returns either "" (no usable trade)
            // or an existing seqno; a non-blank seqno means this contract already has a reusable
            // single trade, so the whole batch is refused.
            ptradeSeqno = getPay(ocContractReDomain, memberBcode, fchannelPmodeCode);
            if (StringUtils.isNotBlank(ptradeSeqno)) {
                logger.error(SYS_CODE + ".saveBatchPay.ptradeSeqno", ptradeSeqno + "=" + map.toString());
                return null;
            }
            // Zero-filling lets the add calls run and counts a missing amount as nothing; the
            // change is made on the list's own objects, which later steps read again.
            if (null == ocContractReDomain.getContractMoney()) {
                ocContractReDomain.setContractMoney(BigDecimal.ZERO);
            }
            if (null == ocContractReDomain.getDataBmoney()) {
                ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
            }
            if (null == ocContractReDomain.getPricesetRefrice()) {
                ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
            }

            // Three totals: dataBmoney sets the trade amount, contractMoney and pricesetRefrice
            // only feed PayInfo. Example: dataBmoney values 100 and 50.50 give an order amount of
            // 150.50.
            dataAmount = dataAmount.add(ocContractReDomain.getDataBmoney());
            contractAmount = contractAmount.add(ocContractReDomain.getContractMoney());
            pefAmount = pefAmount.add(ocContractReDomain.getPricesetRefrice());
            // Each contract becomes one trade line whose amount is its contractMoney, while the
            // header amount below sums dataBmoney.
            ptePtradeInfoDomainList.add(makePtePtradeInfoDomain(ocContractReDomain, fchannelPmodeCode));
        }

        // Header fields that are per batch come from the first contract; the list is known to be
        // non-empty from the check above.
        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        ptePtradeDomain.setPtePtradeInfoDomainList(ptePtradeInfoDomainList);
        ptePtradeDomain.setOrderOamount(dataAmount);
        ptePtradeDomain.setOrderAmount(dataAmount);
        // The "03" type and "PAYMENT" code are the same values saveToPay and saveSubToPay set.
        ptePtradeDomain.setPtradeType("03");
        // Here acquireSeqno, businessOrderno and paymentMemo carry the batch code and
        // businessOrder the first contract's own code, the reverse of saveToPay, where
        // businessOrder holds the batch code.
        ptePtradeDomain.setAcquireSeqno(ocContractReDomainList.get(0).getContractBbillcode());
        ptePtradeDomain.setPartnerCode(ocContractReDomainList.get(0).getMemberCode());
        ptePtradeDomain.setBusinessOrderno(ocContractReDomainList.get(0).getContractBbillcode());
        ptePtradeDomain.setBusinessOrder(ocContractReDomainList.get(0).getContractBillcode());
        ptePtradeDomain.setPaymentMemo(ocContractReDomainList.get(0).getContractBbillcode());
        ptePtradeDomain.setOpuserCode(ocContractReDomainList.get(0).getMemberBcode());
        ptePtradeDomain.setOpuserName(ocContractReDomainList.get(0).getMemberBname());
        ptePtradeDomain.setPtradpdeCode("PAYMENT");
        ptePtradeDomain.setTenantCode(ocContractReDomainList.get(0).getTenantCode());
        ptePtradeDomain.setMerchantCode(ocContractReDomainList.get(0).getMemberCode());
        ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
        // The caller's envmap travels with the trade as JSON in extension.
        ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));
        // Notification target for the batch flow; saveToPay and saveSubToPay each name a different
        // target.
        ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.sendContracBatchPay");

        // One trade covers the whole batch; its seqno is written onto every contract below.
        ptradeSeqno = ptePtradeServiceRepository.sendSavePtrade(ptePtradeDomain);

        PayInfo payInfo = new PayInfo();
        // Writing the shared seqno onto each contract links them to this trade, so a later getPay
        // on any of them will look it up.
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            Map<String, String> contractTradeMap = new HashMap<String, String>();
            contractTradeMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
            contractTradeMap.put("ptradeSeqno", ptradeSeqno);
            contractTradeMap.put("tenantCode", ocContractReDomain.getTenantCode());
            // Overwritten on every pass, so PayInfo ends up with the last contract's balance.
            payInfo.setContractBlance(ocContractReDomain.getContractBlance());
            ocContractServiceRepository.updateContractPtradeSeqno(contractTradeMap);
        }

        payInfo.setPtradeSeqno(ptradeSeqno);
        // contractBillcode is the first contract's code, while contractBbillcode is the batch code
        // passed in.
        payInfo.setContractBillcode(ocContractReDomainList.get(0).getContractBillcode());
        payInfo.setContractBbillcode(contractBbillcode);
        payInfo.setFchannelPmodeCode(fchannelPmodeCode);
        payInfo.setMemberBcode(memberBcode);
        // orderMoney is the dataBmoney total, contMoney the contractMoney total and preMoney the
        // pricesetRefrice total.
        payInfo.setOrderMoney(dataAmount);
        payInfo.setContMoney(contractAmount);
        payInfo.setPreMoney(pefAmount);

        return payInfo;
    }

    /**
     * Returns null for a null contract or blank mode; saveBatchPay has already checked both, so it
     * never adds a null line.
     */
    private PtePtradeInfoDomain makePtePtradeInfoDomain(OcContractReDomain ocContractReDomain, String fchannelPmodeCode) {
        if (null == ocContractReDomain || StringUtils.isBlank(fchannelPmodeCode)) {
            return null;
        }
        PtePtradeInfoDomain ptePtradeInfoDomain = new PtePtradeInfoDomain();
        // Both amounts copy contractMoney, which saveBatchPay has zero-filled beforehand.
        ptePtradeInfoDomain.setOrderOamount(ocContractReDomain.getContractMoney());
        ptePtradeInfoDomain.setOrderAmount(ocContractReDomain.getContractMoney());
        ptePtradeInfoDomain.setPartnerCode(ocContractReDomain.getMemberCode());
        // A line's businessOrderno is the batch code, and its businessOrder and memo are the
        // contract's own code.
        ptePtradeInfoDomain.setBusinessOrderno(ocContractReDomain.getContractBbillcode());
        ptePtradeInfoDomain.setBusinessOrder(ocContractReDomain.getContractBillcode());
        ptePtradeInfoDomain.setPaymentMemo(ocContractReDomain.getContractBillcode());
        ptePtradeInfoDomain.setOpuserCode(ocContractReDomain.getMemberBcode());
        ptePtradeInfoDomain.setOpuserName(ocContractReDomain.getMemberBname());
        ptePtradeInfoDomain.setTenantCode(ocContractReDomain.getTenantCode());
        ptePtradeInfoDomain.setMerchantCode(ocContractReDomain.getMemberCode());
        ptePtradeInfoDomain.setFchannelPmodeCode(fchannelPmodeCode);
        return ptePtradeInfoDomain;
    }

    /**
     * 功能： 保存子单支付单并返回付款信息
     *
     * @param envmap
     * @param memberBcode      会员编码
     * @param contractBillcode 合同号
     * @param contractSubCode  子单编码
     * @param fchannelPmodeCode
     * @param tenantCode       租户编码
     */
    public PayInfo saveSubPay(Map<String, Object> envmap, String memberBcode, String contractBillcode, String contractSubCode, String fchannelPmodeCode, String tenantCode) {
        // Every argument is required; envmap ends up serialized into a new trade.
        if (null == envmap || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractSubCode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils
            .isBlank(tenantCode)) {
            return null;
        }

        // A null sub-order is passed on to getSubPay, which returns null, so the call ends without
        // a trade.
        OcContractSubReDomain ocContractSubReDomain = ocContractSubServiceRepository.getContractSubByCode(tenantCode, contractSubCode);
        // Either reuses the seqno stored on the sub-order or creates and links a new trade; a
        // blank or null result means an ownership, state or input check failed.
        String ptradeSeqno = makeSubPte(envmap, memberBcode, contractBillcode, fchannelPmodeCode, ocContractSubReDomain);
        if (StringUtils.isBlank(ptradeSeqno)) {
            return null;
        }

        // The parent contract is read only for its balance; this lookup comes after makeSubPte, so
        // a null here returns null even when a new trade was just saved and linked to the
        // sub-order.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        if (null == ocContractReDomain) {
            return null;
        }

        PayInfo payInfo = new PayInfo();
        payInfo.setContractBlance(ocContractReDomain.getContractBlance());
        payInfo.setPtradeSeqno(ptradeSeqno);
        // contractBillcode carries the sub-order code and contractBbillcode the parent contract
        // code, each one level below what savePay puts in the same fields.
        payInfo.setContractBillcode(contractSubCode);
        payInfo.setContractBbillcode(ocContractSubReDomain.getContractBillcode());
        payInfo.setFchannelPmodeCode(fchannelPmodeCode);
        payInfo.setMemberBcode(memberBcode);
        if (null == ocContractSubReDomain.getContractSubGmoney()) {
            ocContractSubReDomain.setContractSubGmoney(BigDecimal.ZERO);
        }
        // Order and contract money both equal the sub-order amount, and there is no prepaid part.
        payInfo.setOrderMoney(ocContractSubReDomain.getContractSubGmoney());
        payInfo.setContMoney(ocContractSubReDomain.getContractSubGmoney());
        payInfo.setPreMoney(BigDecimal.ZERO);
        return payInfo;
    }

    /**
     * Blank inputs return null; a null sub-order is handled inside getSubPay.
     */
    private String makeSubPte(Map<String, Object> envmap, String memberBcode, String contractBillcode, String fchannelPmodeCode, OcContractSubReDomain ocContractSubReDomain) {
        if (StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(fchannelPmodeCode)) {
            return null;
        }

        // Three outcomes: null stops, "" means create a trade, and a non-blank value reuses the
        // stored trade unchanged.
        String ptradeSeqno = getSubPay(ocContractSubReDomain, memberBcode, fchannelPmodeCode);
        if (null == ptradeSeqno) {// 不是本人的单或已处理
            return null;
        }
        if (StringUtils.isBlank(ptradeSeqno)) {
            // saveSubToPay can itself return null, which saveSubPay treats as failure.
            ptradeSeqno = saveSubToPay(envmap, fchannelPmodeCode, ocContractSubReDomain);
        }
        return ptradeSeqno;
    }

    /**
     * Returns null when the sub-order is missing, belongs to another member or is not in dataState
     * 0; otherwise returns "" or the stored seqno.
     */
    private String getSubPay(OcContractSubReDomain ocContractSubReDomain, String memberBcode, String fchannelPmodeCode) {
        if (null == ocContractSubReDomain) {
            return null;
        }
        if (null != ocContractSubReDomain && ocContractSubReDomain.getMemberBcode().equals(memberBcode)) {//合同和操作是同一个人，否则允许出现安全风险
            // Sub-orders must be in state 0, whereas getPay requires contracts in state 1.
            if (ocContractSubReDomain.getDataState() != 0) {
                logger.error(SYS_CODE + ".getSubPay.contract.dataState", "订单已处理，不能重复支付。状态="+ ocContractSubReDomain.getDataState());
                return null;
            }
            // Zero-filled before the compareTo below; the change stays on the object that
            // saveSubPay and saveSubToPay read afterwards.
            if (null == ocContractSubReDomain.getContractSubGmoney()) {
                ocContractSubReDomain.setContractSubGmoney(BigDecimal.ZERO);
            }
            String tenantCode = ocContractSubReDomain.getTenantCode();
            // defaultString turns a missing seqno into "", which makeSubPte reads as a request to
            // create a new trade.
            String ptradeSeqno = StringUtils.defaultString(ocContractSubReDomain.getPtradeSeqno());
            if (StringUtils.isNotBlank(ptradeSeqno)) {
                // Looks up by sub-order code, tenant and seqno; a trade that cannot be found is
                // treated the same as having none.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("contractSubCode", ocContractSubReDomain.getContractSubCode());
                map.put("tenantCode", tenantCode);
                map.put("ptradeSeqno", ptradeSeqno);
                PtePtradeReDomain ptePtradeReDomain = ptePtradeServiceRepository.getPtradeByCode(map);
                if (null == ptePtradeReDomain) {
                    ptradeSeqno = "";
                } else {// 找到不为空
                    // For a trade outside states 0, 1 and 2 only the amount is compared, inside
                    // them only the payment mode. compareTo ignores scale, so 200.00 against a
                    // trade of 200 keeps the seqno, while 200.00 against 199.99 clears it.
                    if (PteConstants.DATA_STATE_0 != ptePtradeReDomain.getDataState() && PteConstants.DATA_STATE_1 != ptePtradeReDomain.getDataState() && PteConstants.DATA_STATE_2 != ptePtradeReDomain
                        .getDataState()) {// 不是临时、生成未审核状态
                        if (ocContractSubReDomain.getContractSubGmoney().compareTo(ptePtradeReDomain.getOrderAmount()) != 0) {
                            ptradeSeqno = "";// 金额不一样
                        }
                    } else {
                        if (!fchannelPmodeCode.equals(ptePtradeReDomain.getFchannelPmodeCode())) {
                            ptradeSeqno = "";// 付款模式不一样
                        }
                    }
                }
            }
            // An empty string rather than null tells makeSubPte to create a fresh trade instead of
            // giving up.
            return ptradeSeqno;
        } else {
            // Reached when the sub-order's member differs from the caller.
            logger.error(SYS_CODE + ".getSubPay.null", memberBcode);
            return null;
        }
    }

    /**
     * 功能： 保存支付单并返回付款信息
     *
     * @param envmap
     * @param memberBcode      会员编码
     * @param contractBillcode 合同号
     * @param fchannelPmodeCode
     * @param tenantCode       租户编码
     */
    public PayInfo savePay(Map<String, Object> envmap, String memberBcode, String contractBillcode, String fchannelPmodeCode, String tenantCode) {
        // Every argument is required; envmap ends up serialized into a new trade.
        if (null == envmap || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        // May return null; getPay then returns null, so makePte stops before any contract field is
        // read.
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);

        String ptradeSeqno = makePte(envmap, memberBcode, contractBillcode, fchannelPmodeCode, ocContractReDomain);
        if (StringUtils.isBlank(ptradeSeqno)) {
            return null;
        }

        // The contract is non-null here because makePte returned a seqno.
        PayInfo payInfo = new PayInfo();
        payInfo.setContractBlance(ocContractReDomain.getContractBlance());
        payInfo.setPtradeSeqno(ptradeSeqno);
        payInfo.setContractBillcode(contractBillcode);
        payInfo.setContractBbillcode(ocContractReDomain.getContractBbillcode());
        payInfo.setFchannelPmodeCode(fchannelPmodeCode);
        payInfo.setMemberBcode(memberBcode);
        // getPay has already zero-filled dataBmoney on this object; pricesetRefrice is defaulted
        // here, while contractMoney is copied unchanged and may be null.
        if (null == ocContractReDomain.getDataBmoney()) {
            ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
        }
        if (null == ocContractReDomain.getPricesetRefrice()) {
            ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
        }
        payInfo.setOrderMoney(ocContractReDomain.getDataBmoney());
        payInfo.setContMoney(ocContractReDomain.getContractMoney());
        payInfo.setPreMoney(ocContractReDomain.getPricesetRefrice());
        return payInfo;
    }

    /**
     * Contract counterpart of getSubPay: returns null for a missing contract, another member or a
     * dataState other than 1, otherwise "" or the stored seqno. Its log keys say savePay although
     * saveBatchPay calls it too.
     */
    private String getPay(OcContractReDomain ocContractReDomain, String memberBcode, String fchannelPmodeCode) {
        if (null == ocContractReDomain) {
            return null;
        }
        if (null != ocContractReDomain && ocContractReDomain.getMemberBcode().equals(memberBcode)) {//合同和操作是同一个人，否则允许出现安全风险
            if (ocContractReDomain.getDataState() != 1) {
                logger.error(SYS_CODE + ".savePay.contract.dataState", "订单已处理，不能重复支付。状态="+ ocContractReDomain.getDataState());
                return null;
            }
            // Zero-filled so the compareTo below and the amount saveToPay sets never see null.
            if (null == ocContractReDomain.getDataBmoney()) {
                ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
            }
            String tenantCode = ocContractReDomain.getTenantCode();
            String ptradeSeqno = StringUtils.defaultString(ocContractReDomain.getPtradeSeqno());
            if (StringUtils.isNotBlank(ptradeSeqno)) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("contractBillcode", ocContractReDomain.getContractBillcode());
                map.put("tenantCode", tenantCode);
                map.put("ptradeSeqno", ptradeSeqno);
                // Looks up by contract code, tenant and seqno; a trade that cannot be found counts
                // as none.
                PtePtradeReDomain ptePtradeReDomain = ptePtradeServiceRepository.getPtradeByCode(map);
                if (null == ptePtradeReDomain) {
                    ptradeSeqno = "";
                } else {// 找到不为空
                    // Same reuse rule as getSubPay, comparing the contract's dataBmoney with the
                    // trade's orderAmount.
                    if (PteConstants.DATA_STATE_0 != ptePtradeReDomain.getDataState() && PteConstants.DATA_STATE_1 != ptePtradeReDomain.getDataState() && PteConstants.DATA_STATE_2 != ptePtradeReDomain
                        .getDataState()) {// 不是临时、生成未审核状态
                        if (ocContractReDomain.getDataBmoney().compareTo(ptePtradeReDomain.getOrderAmount()) != 0) {
                            ptradeSeqno = "";// 金额不一样
                        }
                    } else {
                        if (!fchannelPmodeCode.equals(ptePtradeReDomain.getFchannelPmodeCode())) {
                            ptradeSeqno = "";// 付款模式不一样
                        }
                    }
                }
            }
            return ptradeSeqno;
        } else {
            logger.error(SYS_CODE + ".savePay.null", memberBcode);
            return null;
        }
    }

    /**
     * Blank inputs return null; otherwise null from getPay stops, "" creates a trade through
     * saveToPay, and a stored seqno is returned for reuse.
     */
    private String makePte(Map<String, Object> envmap, String memberBcode, String contractBillcode, String fchannelPmodeCode, OcContractReDomain ocContractReDomain) {
        if (StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(fchannelPmodeCode)) {
            return null;
        }

        String ptradeSeqno = getPay(ocContractReDomain, memberBcode, fchannelPmodeCode);
        if (null == ptradeSeqno) {// 不是本人的单或已处理
            return null;
        }
        if (StringUtils.isBlank(ptradeSeqno)) {
            ptradeSeqno = saveToPay(envmap, contractBillcode, fchannelPmodeCode, ocContractReDomain);
        }
        return ptradeSeqno;
    }

    /**
     * envmap, the sub-order and the mode are all required; otherwise no trade is created.
     */
    private String saveSubToPay(Map<String, Object> envmap, String fchannelPmodeCode, OcContractSubReDomain ocContractSubReDomain) {
        if (null == envmap || null == ocContractSubReDomain || StringUtils.isBlank(fchannelPmodeCode)) {
            return null;
        }

        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        // Both amounts are the sub-order amount, zero-filled earlier by getSubPay.
        ptePtradeDomain.setOrderOamount(ocContractSubReDomain.getContractSubGmoney());
        ptePtradeDomain.setOrderAmount(ocContractSubReDomain.getContractSubGmoney());
        ptePtradeDomain.setPtradeType("03");
        // acquireSeqno and businessOrderno carry the sub-order code; businessOrder and paymentMemo
        // carry the parent contract code.
        ptePtradeDomain.setAcquireSeqno(ocContractSubReDomain.getContractSubCode());
        ptePtradeDomain.setPartnerCode(ocContractSubReDomain.getMemberCode());
        ptePtradeDomain.setBusinessOrderno(ocContractSubReDomain.getContractSubCode());
        ptePtradeDomain.setBusinessOrder(ocContractSubReDomain.getContractBillcode());
        ptePtradeDomain.setPaymentMemo(ocContractSubReDomain.getContractBillcode());
        ptePtradeDomain.setOpuserCode(ocContractSubReDomain.getMemberBcode());
        ptePtradeDomain.setOpuserName(ocContractSubReDomain.getMemberBname());
        ptePtradeDomain.setPtradpdeCode("PAYMENT");
        ptePtradeDomain.setTenantCode(ocContractSubReDomain.getTenantCode());
        ptePtradeDomain.setMerchantCode(ocContractSubReDomain.getMemberCode());
        ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
        ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));
        ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.sendContracSubPay");

        // The returned seqno is stored on the sub-order next, which is what getSubPay later finds
        // and may reuse.
        String ptradeSeqno = ptePtradeServiceRepository.sendSavePtrade(ptePtradeDomain);

        //更新子单中的支付单号
        ocContractSubServiceRepository.updateContracSubPate(ocContractSubReDomain.getTenantCode(), ocContractSubReDomain.getContractSubCode(), ptradeSeqno);
        return ptradeSeqno;
    }

    /**
     * envmap, the contract, its code and the mode are all required; otherwise no trade is created.
     */
    private String saveToPay(Map<String, Object> envmap, String contractBillcode, String fchannelPmodeCode, OcContractReDomain ocContractReDomain) {
        if (null == envmap || null == ocContractReDomain || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(fchannelPmodeCode)) {
            return null;
        }
        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        // Both amounts are dataBmoney, zero-filled earlier by getPay.
        ptePtradeDomain.setOrderOamount(ocContractReDomain.getDataBmoney());
        ptePtradeDomain.setOrderAmount(ocContractReDomain.getDataBmoney());
        ptePtradeDomain.setPtradeType("03");
        // acquireSeqno, businessOrderno and paymentMemo carry the contract code, and businessOrder
        // the batch code.
        ptePtradeDomain.setAcquireSeqno(contractBillcode);
        ptePtradeDomain.setPartnerCode(ocContractReDomain.getMemberCode());
        ptePtradeDomain.setBusinessOrderno(contractBillcode);
        ptePtradeDomain.setBusinessOrder(ocContractReDomain.getContractBbillcode());
        ptePtradeDomain.setPaymentMemo(contractBillcode);
        ptePtradeDomain.setOpuserCode(ocContractReDomain.getMemberBcode());
        ptePtradeDomain.setOpuserName(ocContractReDomain.getMemberBname());
        ptePtradeDomain.setPtradpdeCode("PAYMENT");
        ptePtradeDomain.setTenantCode(ocContractReDomain.getTenantCode());
        ptePtradeDomain.setMerchantCode(ocContractReDomain.getMemberCode());
        ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
        ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));
        ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.saveContracPay");

        // The new seqno is written straight back onto the contract so a later getPay can find and
        // reuse this trade.
        String ptradeSeqno = ptePtradeServiceRepository.sendSavePtrade(ptePtradeDomain);
        Map<String, String> contractTradeMap = new HashMap<String, String>();
        contractTradeMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
        contractTradeMap.put("ptradeSeqno", ptradeSeqno);
        contractTradeMap.put("tenantCode", ocContractReDomain.getTenantCode());
        ocContractServiceRepository.updateContractPtradeSeqno(contractTradeMap);
        return ptradeSeqno;
    }

    /**
     * 功能： 获取支付通道列表
     *
     * @param fchannelPmodeCode
     * @param tenantCode
     * @param fchannelDr
     */
    public Map<String, PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode, String tenantCode, String fchannelDr) {
        // No argument checks; the values go into the query as given, nulls included.
        Map<String, Object> map = new HashMap<>();
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        List<PtePtfchannelReDomain> list = ptePtfchannelServiceRepository.queryPtfchannelReList(map);
        // No matching channel gives null, not an empty map.
        if (null == list || list.isEmpty()) {
            return null;
        }
        Map<String, PtePtfchannelReDomain> channelmap = new HashMap<>();
        for (PtePtfchannelReDomain ptePtfchannelReDomain : list) {
            // Keyed by channel code; when codes repeat, the last channel in list order wins.
            channelmap.put(ptePtfchannelReDomain.getFchannelCode(), ptePtfchannelReDomain);
        }
        return channelmap;
    }

    /**
     * 功能： 获取支付通道列表
     *
     * @param memberCode
     * @param fchannelPmodeCode
     * @param tenantCode
     * @param fchannelDr
     */
    public List<PayChannel> getPayChannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr) {
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
            return null;
        }
        // The first character of memberCode picks the account type to look up: "2" selects "201",
        // anything else "101".
        String type = memberCode.substring(0, 1);
        String faccountType = "101";
        if ("2".equals(type)) {
            faccountType = "201";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);

        List<PtePtfchannelReDomain> qlist = ptePtfchannelServiceRepository.queryPtfchannelReList(map);
        if (null == qlist || qlist.isEmpty()) {
            // No channel at all is logged and returns null rather than an empty list.
            logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
            return null;
        }
        // Accounts of the member's default type, keyed by account type; never null because getVd
        // always returns a map.
        Map<String, VdFaccountInfo> account = getVd(memberCode, tenantCode, faccountType);

        List<PayChannel> channelList = new ArrayList<>();

        for (PtePtfchannelReDomain ptePtfchannelReDomain : qlist) {
            // Bank channels skip account matching: only channel properties are copied, and a copy
            // failure is logged while the channel is still listed.
            if ("BANK".equals(ptePtfchannelReDomain.getDicActorCode())) {//银行
                PayChannel payChannel = new PayChannel();
                try {
                    BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".getPayChannel.e", e);
                }
                channelList.add(payChannel);
                continue;
            }
            // A channel tied to another account type triggers an extra lookup; accounts found are
            // merged into the map, and if none exist the channel is left out. Example: memberCode
            // starting "2" with a channel of type "101" and no such account drops that channel.
            if (!faccountType.equals(ptePtfchannelReDomain.getFchannelType())) {//通道对应的账户类型和查询的不一样，则查询一下
                Map<String, VdFaccountInfo> naccount = getVd(memberCode, tenantCode, ptePtfchannelReDomain.getFchannelType());
                if (null != naccount && !naccount.isEmpty()) {
                    account.putAll(naccount);
                } else {
                    continue;
                }
            }
            // The account is copied after the channel, so for a property both supply, the account
            // copy runs last.
            PayChannel payChannel = new PayChannel();
            try {
                BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
                // Matched by the channel's own type; with no account of that type only channel
                // data is filled in.
                VdFaccountInfo v = account.get(ptePtfchannelReDomain.getFchannelType());
                if (null != v) {
                    BeanUtils.copyAllPropertys(payChannel, v);
                }
            } catch (Exception e) {
                // A copy failure is only logged, and the partly filled channel is still added.
                logger.error(SYS_CODE + ".getPayChannel.e1", e);
            }
            channelList.add(payChannel);
        }
        return channelList;
    }

    /**
     * Always returns a map, empty when nothing is found; one entry per account type, with later
     * rows of the same type replacing earlier ones.
     */
    private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode, String faccountType) {
        List<VdFaccountInfo> vdList = vdFaccountServiceRepository.queryOuterFaccount(memberCode, faccountType, tenantCode);
        Map<String, VdFaccountInfo> account = new HashMap<>();
        if (null != vdList && !vdList.isEmpty()) {
            for (VdFaccountInfo v : vdList) {
                account.put(v.getFaccountType(), v);
            }
        }
        return account;
    }

    /**
     * 功能：保存合同结算结果
     *
     * @param ocContractSettlDomainList
     */
    public HtmlJsonReBean saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
        // Passes the list straight to the contract service and returns its response.
        return ocContractServiceRepository.saveContractSettlBatch(ocContractSettlDomainList);
    }

    /**
     * 功能： 查询合同结算列表
     *
     * @param contractBillcode
     * @param tenantCode
     */
    public Map<String, OcContractSettlDomain> queryContractSettl(String contractBillcode, String tenantCode) {
        // An empty or missing result returns null rather than an empty map.
        List<OcContractSettlDomain> list = ocContractServiceRepository.queryContractSettlByContractCode(tenantCode, contractBillcode);
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        Map<String, OcContractSettlDomain> map = new HashMap<>();
        for (OcContractSettlDomain ocContractSettlDomain : list) {
            // Keyed by contractSettlBlance; entries with the same value keep the last one in list
            // order.
            map.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain);
        }
        return map;
    }

    public HtmlJsonReBean saveContractSublistBatch(List<OcContractSublistDomain> ocContractSublistDomainList) {
        // Passes the list straight to the sub-order service and returns its response.
        return ocContractSubServiceRepository.saveContractSublistBatch(ocContractSublistDomainList);
    }

    public OcContractSubReDomain getContractSub(String tenantCode, String contractSubCode) {
        // Same lookup that saveSubPay starts with.
        return ocContractSubServiceRepository.getContractSubByCode(tenantCode, contractSubCode);
    }
}
