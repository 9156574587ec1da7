/*
 * Checks Form16Bean's Part B arithmetic one static step at a time, each taking a bean and
 * returning one whose totals are read back as strings. Each test sets only the inputs its step
 * reads.
 */
package in.gov.fenletec.beans;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Form16BeanTest {

    /** Part B with the given total 11 and total 12, 80CCH amounts 1000 (employee) and 500. */
    private static Form16Bean withTotalsAnd80CCH(String newTaxRegime) throws Exception {
        Form16Bean bean = new Form16Bean();
        // Totals 11 and 12 are set directly so the 80CCH step runs without partBDetails first.
        bean.setTotal11Amt("175000");
        bean.setTotal12Amt("362500");
        return Form16Bean.partBNewDetails(bean, "", "", "", "", "", "", "", "", "", "", "", "", "",
                newTaxRegime, "", "1000", "1000", "500", "500");
    }

    @Test
    public void partBTotalsThroughLine19() throws Exception {
        Form16Bean bean = Form16Bean.partBDetails(new Form16Bean(), "600000", "", "", "", "", "", "",
                "", "", "20000", "", "100", "150000", "", "", "", "", "25000", "", "", "",
                "", "50000", "", "2500", "10000", "3000", "20000", "", "800", "700", "2000", "600000");
        assertEquals("580000", bean.getTotal3Amt());
        assertEquals("52500", bean.getTotal5Amt());
        // The totals chain: 580000 less 52500 gives 527500, 10000 more gives 537500, and less
        // total 11 of 180000 gives total 12 of 357500.
        assertEquals("527500", bean.getTotal6Amt());
        assertEquals("537500", bean.getTotal9Amt());
        assertEquals("150000", bean.getTotal10dAmt());
        // 80CCG is folded into the other Chapter VI-A amount, and that into total 11.
        assertEquals("5000", bean.getTotDeVIAAmt());
        // 180000 is 150000 plus 25000 plus the 5000 above.
        assertEquals("180000", bean.getTotal11Amt());
        assertEquals("357500", bean.getTotal12Amt());
        assertEquals("20700", bean.getTotal17Amt());
        assertEquals("20000", bean.getTotal19Amt());
    }

    @Test
    public void section80CCHMovesOnlyTheGovernmentShareUnderRegimeNO() throws Exception {
        // Under "no" only the 500 moves (175000 to 175500, 362500 to 362000); under "YES" both
        // 1000 and 500 move, giving 176500 and 361000.
        Form16Bean no = Form16Bean.partB80CCHDetails(withTotalsAnd80CCH("no"));
        assertEquals("175500", no.getTotal11Amt());
        assertEquals("362000", no.getTotal12Amt());

        Form16Bean yes = Form16Bean.partB80CCHDetails(withTotalsAnd80CCH("YES"));
        assertEquals("176500", yes.getTotal11Amt());
        assertEquals("361000", yes.getTotal12Amt());
    }

    @Test
    public void form12BAAAmountLowersTotal19NotBelowZero() {
        Form16Bean bean = new Form16Bean();
        bean.setTotal19Amt("12000");
        assertEquals("10000", Form16Bean.partBForm12BAADetails(bean, "2000").getTotal19Amt());
        // 15000 exceeds both 12000 and 10000, so the floor of "0.00" is reached whether or not the
        // first call changed the bean.
        assertEquals("0.00", Form16Bean.partBForm12BAADetails(bean, "15000").getTotal19Amt());
    }
}
